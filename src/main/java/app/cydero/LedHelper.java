/*
 * Gathers static app-wide helpers around the default SharedPreferences: typed get/put wrappers,
 * night-mode scheduling, repeating alarms and package classification. Class initialisation fills
 * the lookup tables (weekday schedules, container ids, package groups, categories, icons) and
 * picks the time format once. Night-mode start and end are stored per weekday as millisecond times
 * on 1 January 1970. isNightModeActive combines today's window with any overnight spill from
 * yesterday's, and getDisabledReasons reports that state. The LED, sound and vibration timers each
 * cancel their previous alarm before scheduling, so at most one alarm per action stays pending.
 */
package app.cydero;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LedHelper {

	final static int accentColor = Color.parseColor("#58baed");

	/**
	 * Holds seven entries, one per weekday. Each key matches the day names used by
	 * isNightModeActive and the "#"-suffixed start/end preference keys. The second label is the
	 * following day, which formatScheduleStatus shows when a window ends after midnight.
	 */
	public static final List<ScheduleEntry> nightModeSchedules = new ArrayList<ScheduleEntry>();
	static {
		nightModeSchedules.add(new ScheduleEntry("updateNightModeMonday", AppResources.String.monday, AppResources.String.thuesday));
		nightModeSchedules.add(new ScheduleEntry("updateNightModeThuesday", AppResources.String.thuesday, AppResources.String.wednesday));
		nightModeSchedules.add(new ScheduleEntry("updateNightModeWednesday", AppResources.String.wednesday, AppResources.String.thursday));
		nightModeSchedules.add(new ScheduleEntry("updateNightModeThursday", AppResources.String.thursday, AppResources.String.friday));
		nightModeSchedules.add(new ScheduleEntry("updateNightModeFriday", AppResources.String.friday, AppResources.String.saturday));
		nightModeSchedules.add(new ScheduleEntry("updateNightModeSaturday", AppResources.String.saturday, AppResources.String.sunday));
		nightModeSchedules.add(new ScheduleEntry("updateNightModeSunday", AppResources.String.sunday, AppResources.String.monday));
	}
	
	/**
	 * Caches the default preferences after the first getPrefs call, so later context arguments are
	 * not used for the lookup.
	 */
	private static volatile SharedPreferences prefs;
	/**
	 * Maps each enable-setting key to the id of the view container it belongs to.
	 */
	public static final Map<String, Integer> appContainerIds = new HashMap<String, Integer>();
	static {
		appContainerIds.put("MANAGE_APPS_SNOVIEW_ENABLED_KEY", AppResources.Id.snoview_container);
		appContainerIds.put("MANAGE_APPS_MISSED_CALL_ENABLED_KEY", AppResources.Id.call_container);
		appContainerIds.put("MANAGE_APPS_SMS_ENABLED_KEY", AppResources.Id.sms_container);
		appContainerIds.put("MANAGE_APPS_FB_ENABLED_KEY", AppResources.Id.fb_container);
		appContainerIds.put("MANAGE_APPS_FB_MSG_ENABLED_KEY", AppResources.Id.fb_msg_container);
		appContainerIds.put("MANAGE_APPS_WHATSAPP_ENABLED_KEY", AppResources.Id.whatsapp_container);
		appContainerIds.put("MANAGE_APPS_WHATSAPP_GROUPS_ENABLED_KEY", AppResources.Id.whatsapp_groups_container);
		appContainerIds.put("MANAGE_APPS_GTALK_ENABLED_KEY", AppResources.Id.gtalk_container);
		appContainerIds.put("MANAGE_APPS_GMAIL_ENABLED_KEY", AppResources.Id.gmail_container);
		appContainerIds.put("MANAGE_APPS_ANDROID_EMAIL_ENABLED_KEY", AppResources.Id.android_email_container);
		appContainerIds.put("MANAGE_APPS_K9_MAIL_ENABLED_KEY", AppResources.Id.k9mail_container);
		appContainerIds.put("MANAGE_APPS_AQUAMAIL_ENABLED_KEY", AppResources.Id.aqua_container);
		appContainerIds.put("MANAGE_APPS_TOUCHDOWN_NITRODESK_ENABLED_KEY", AppResources.Id.nitrodesk_container);
		appContainerIds.put("MANAGE_APPS_CAL_REMINDER_ENABLED_KEY", AppResources.Id.calendar_rem_container);
		appContainerIds.put("MANAGE_APPS_BATTERY_LOW_ENABLED_KEY", AppResources.Id.batteryLow_container);
		appContainerIds.put("MANAGE_APPS_CHARGING_LED_WHILE_CHARGING_ENABLED_KEY", AppResources.Id.battWhileCharging_container);
		appContainerIds.put("MANAGE_APPS_CHARGING_LED_ENABLED_KEY", AppResources.Id.battChargingCompl_container);
		appContainerIds.put("MANAGE_APPS_NO_PHONE_SIGNAL_ENABLED_KEY", AppResources.Id.no_phone_sig_container);
		appContainerIds.put("MANAGE_APPS_BLUETOOTH_ENABLED_KEY", AppResources.Id.bluetooth_container);
		appContainerIds.put("MANAGE_APPS_SILENTMODE_ENABLED_KEY", AppResources.Id.silentMode_container);
	}

	/**
	 * Maps a group name to its package names. Some group names are color keys rather than package
	 * names, for example SMS_COLOR_KEY.
	 */
	public static final HashMap<String, List<String>> appPackageGroups = new HashMap<String, List<String>>();
	/**
	 * Package name mapped to a category resource.
	 */
	public static Map<String, Integer> categoriesByPackage = new HashMap<String, Integer>();
	public static Map<String, Integer> iconsByKey = new HashMap<String, Integer>();
	static {
		// Define groups
		putPackageGroup("com.whatsapp.groups", new String[]{"com.whatsapp"});
		putPackageGroup("socialnetworkoverview", new String[] {"com.socialnetworkoverview", "com.socialnetworkoverview.lite", "com.socialnetworkoverview.amazon", "com.socialnetworkoverview.amazonlite"});
		putPackageGroup("GOOGLE_TALK_COLOR_KEY", new String[] {"com.google.android.talk"});
		putPackageGroup("GMAIL_COLOR_KEY", new String[] {"com.google.android.gm"});
		putPackageGroup("com.android.email", new String[] {"com.google.android.email", "com.android.email"});
		putPackageGroup("SMS_COLOR_KEY", new String[] {"com.android.mms"});
		putPackageGroup("CALL_COLOR_KEY", new String[] {"com.android.phone"});
		putPackageGroup("BLUETOOTH_COLOR_KEY", new String[] {"com.android.bluetooth"});
		
		putPackageGroup("CALENDAR", new String[] {"com.google.android.calendar", "com.android.calendar", "com.htc.calendar", "com.bitfire.development.calendarsnooze", "com.android.providers.calendar"});
		
		putPackageGroup("com.nitrodesk.droid20.nitroid", new String[] {"com.nitrodesk.droid20.nitroid", "com.nitrodesk.touchdownpro", "com.nitrodesk.nitroid", "com.nitrodesk.honey.nitroid"});
		putPackageGroup("org.kman.AquaMail", new String[] {"org.kman.AquaMail.UnlockerMarket", "org.kman.AquaMail"});
		// SocialNetworkOverview
		putPackageCategory("com.socialnetworkoverview", AppResources.String.cat_predefined);
		putPackageCategory("com.socialnetworkoverview.lite", AppResources.String.cat_predefined);
		putPackageCategory("com.socialnetworkoverview.amazon", AppResources.String.cat_predefined);
		putPackageCategory("com.socialnetworkoverview.amazonlite", AppResources.String.cat_predefined);
		// Google Talk
		putPackageCategory("com.google.android.talk", AppResources.String.cat_predefined);
		// Gmail
		putPackageCategory("com.google.android.gm", AppResources.String.cat_predefined);
		// Android Email
		putPackageCategory("com.google.android.email", AppResources.String.cat_predefined);
		// Whatsapp
		putPackageCategory("com.whatsapp", AppResources.String.cat_predefined);
		// Facebook
		putPackageCategory("com.facebook.katana", AppResources.String.cat_predefined);
		putPackageCategory("com.facebook.orca", AppResources.String.cat_predefined);
		// AquaMail
		putPackageCategory("org.kman.AquaMail", AppResources.String.cat_predefined);
		putPackageCategory("org.kman.AquaMail.UnlockerMarket", AppResources.String.cat_predefined);
		// K9 Mail
		putPackageCategory("com.fsck.k9", AppResources.String.cat_predefined);
		// TouchDown NitroDesk
		putPackageCategory("com.android.email", AppResources.String.cat_predefined);
		putPackageCategory("com.nitrodesk.droid20.nitroid", AppResources.String.cat_predefined);
		putPackageCategory("com.nitrodesk.touchdownpro", AppResources.String.cat_predefined);
		putPackageCategory("com.nitrodesk.nitroid", AppResources.String.cat_predefined);
		putPackageCategory("com.nitrodesk.honey.nitroid", AppResources.String.cat_predefined);
		
		iconsByKey.put("BATTERY_COLOR_KEY", AppResources.Drawable.battery_20percent);
		iconsByKey.put("BATTERY_CHARGING_COLOR_KEY", AppResources.Drawable.battery_full);
		iconsByKey.put("BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY", AppResources.Drawable.battery_pluged_in);
		iconsByKey.put("NO_PHONE_SIGNAL", AppResources.Drawable.ic_action_no_signal);
		iconsByKey.put("LED_SILENT_MODE", AppResources.Drawable.ic_action_silent_mode);
		
		
		// The time format is picked once, from the default locale at class load. For
		// Locale.GERMANY it is 24-hour HH:mm; otherwise it is 12-hour with an AM/PM marker. Later
		// locale changes are not picked up.
		if(isGermanLocale()){
			timeFormat = new SimpleDateFormat("HH:mm");		
		} else {
			timeFormat = new SimpleDateFormat("hh:mm a");	
		}
		
		
	}

	static void putPackageCategory(String packageName, int category){
		categoriesByPackage.put(packageName, category);
	}
	
	/**
	 * Arrays.asList gives a fixed-size list backed by the given array, so the stored group lists
	 * cannot be added to.
	 */
	private static void putPackageGroup(String groupName, String... packageNames){
		appPackageGroups.put(groupName, Arrays.asList(packageNames));
	}
	
	
	private static boolean isGermanLocale(){
		return Locale.getDefault().equals(Locale.GERMANY);
	}

	/**
	 * Identical references, including two nulls, match at once. A single null never matches. The
	 * hashCode comparison only short-cuts to false before equals, which relies on equal objects
	 * having equal hashes.
	 */
	public static boolean equalsNullSafe(final Object object1, final Object object2) {
		if (object1 == object2) {
			return true;
		}
		if ((object1 == null) || (object2 == null)) {
			return false;
		}
		return object1.hashCode() == object2.hashCode()
				&& object1.equals(object2);
	}


	/**
	 * Does a linear scan using null-safe equality. An empty list of candidates returns false, and
	 * a null t1 matches a null candidate.
	 */
	public static <T> boolean containsEqual(T t1, T... ts){
		final List<T> asList = Arrays.asList(ts);
		for(T t2 : asList){
			if (equalsNullSafe(t1, t2)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Does nothing for a null url. FLAG_ACTIVITY_NEW_TASK lets the call work from a context that
	 * is not an Activity.
	 */
	public static void openUrl(Context context, String url){
		if(url != null){
			final Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	
	private static SimpleDateFormat timeFormat;

	/**
	 * Pins the picked hour and minute to 1 January 1970 in the local zone. Stored night-mode times
	 * then compare directly with the "now" that isInNightModeWindow pins to the same date. For
	 * example, 22:30 becomes 1 Jan 1970 22:30 local.
	 */
	public static Date getTimePickerDate(TimePicker timeP){
		return  new GregorianCalendar(1970,0,1,timeP.getCurrentHour(),timeP.getCurrentMinute()).getTime();
	}

	public static SimpleDateFormat getTimeFormat(){
		return timeFormat;
	}
	public static final String formatScheduleEntry(Context context, ScheduleEntry entry){
		return context.getText(entry.dayLabelRes)+ " " + getTimeFormat().format(new Date(getNightModeStart(context, entry.key)));
	}
	/**
	 * An end earlier than the start means the window runs past midnight, so the next-day label is
	 * prefixed to the end time. For example, start 22:00 and end 06:00 on the Monday entry shows
	 * the following-day label, then 06:00.
	 */
	public static final String formatScheduleStatus(Context context, ScheduleEntry entry){
		final long endT = getNightModeEnd(context, entry.key);
		return (endT<getNightModeStart(context, entry.key) ? context.getText(entry.nextDayLabelRes) + " " : "") + getTimeFormat().format(new Date(endT));
	}


	/**
	 * The start defaults to 0 and the end to 21600000 ms, which is six hours after the epoch
	 * instant. Keys are built as prefix plus "#" plus the weekday key.
	 */
	public static final long getNightModeStart(Context context, String entry){
		return getLongPref(context, "updateNightModeStart#" + entry, 0);
	}
	public static final long getNightModeEnd(Context context, String entry){
		return getLongPref(context, "updateNightModeEnd#" + entry, 21600000L);
	}

	/**
	 * Returns false at once unless the master "updateNightMode" switch is on. Otherwise it maps
	 * today's DAY_OF_WEEK to today's and yesterday's weekday keys. A day counts only if its own
	 * setting is enabled.
	 */
	public static boolean isNightModeActive(Context context){
		if (!isSettingEnabled(context, "updateNightMode")) return false;
		int dayToday = GregorianCalendar.getInstance().get(Calendar.DAY_OF_WEEK);
		String dayNameToday = "";
		String dayNameYesterday = "";

		switch (dayToday) {
		case Calendar.MONDAY:
			dayNameToday = "updateNightModeMonday";
			dayNameYesterday = "updateNightModeSunday";
			break;
		case Calendar.TUESDAY:
			dayNameToday = "updateNightModeThuesday";
			dayNameYesterday = "updateNightModeMonday";
			break;
		case Calendar.WEDNESDAY:
			dayNameToday = "updateNightModeWednesday";
			dayNameYesterday = "updateNightModeThuesday";
			break;
		case Calendar.THURSDAY:
			dayNameToday = "updateNightModeThursday";
			dayNameYesterday = "updateNightModeWednesday";
			break;
		case Calendar.FRIDAY:
			dayNameToday = "updateNightModeFriday";
			dayNameYesterday = "updateNightModeThursday";
			break;
		case Calendar.SATURDAY:
			dayNameToday = "updateNightModeSaturday";
			dayNameYesterday = "updateNightModeFriday";
			break;
		case Calendar.SUNDAY:
			dayNameToday = "updateNightModeSunday";
			dayNameYesterday = "updateNightModeSaturday";
		default:
			break;
		}

		// Yesterday's window is checked only for its part after midnight. Example: Monday set to
		// 22:00–06:00 with Monday enabled, at Tuesday 03:00: yesterday's end (06:00) is before its
		// start and 03:00 is before 06:00, so the result is true.
		return (isSettingEnabled(context, dayNameYesterday) && isInNightModeWindow(context, dayNameYesterday, true)) ||
				(isSettingEnabled(context, dayNameToday) && isInNightModeWindow(context, dayNameToday, false));
	}

	/**
	 * Moves "now" to 1 January 1970 while keeping the hour, minute and milliseconds and zeroing
	 * the seconds. This lets it be compared with the stored epoch-day times.
	 */
	private static boolean isInNightModeWindow(Context context, String dayName, boolean yesterdayCase) {
		try {

			final Calendar cal=Calendar.getInstance();
			cal.set(Calendar.YEAR, 1970);
			cal.set(Calendar.MONTH, 0);				
			cal.set(Calendar.DAY_OF_YEAR , 1);
			cal.set(Calendar.SECOND, 0);
			final Date now = cal.getTime();


			Date nightStart = new Date(getNightModeStart(context, dayName)),
					nightEnd = new Date(getNightModeEnd(context, dayName));
			// The yesterday case only counts windows that cross midnight, and only the time before
			// their end.
			if(yesterdayCase){
				return nightEnd.getTime()<getNightModeStart(context, dayName) && now.before(nightEnd);
			} else {
				// For today, a window that crosses midnight gets one day added to its end, so it
				// runs from start to end on 2 January. The bounds are inclusive. Example:
				// 22:00–06:00 at 23:00 falls between 1 Jan 22:00 and 2 Jan 06:00, so it is true;
				// at 05:00 it is before the start, so it is false and left to the next day's
				// yesterday check.
				if(nightEnd.getTime()<getNightModeStart(context, dayName)){
					nightEnd.setTime(nightEnd.getTime() + (60*60*1000*24));//add one day
				}
				return !(now.before(nightStart) || now.after(nightEnd));
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Values stored as strings make getLong throw. The fallback then reads the string, with the
	 * default written as text, and parses it. A non-numeric string throws NumberFormatException to
	 * the caller.
	 */
	public static long getLongPref(Context context, String key, long defaultVal){
		long num;
		try {
			num = getPrefs(context).getLong(key, defaultVal);
		} catch (Exception e) {
			String val = getPrefs(context).getString(key, defaultVal + "");
			num = Long.parseLong(val);
		}
		return num;
	}

	/**
	 * Blank or null keys are ignored. commit writes synchronously, and its boolean result is not
	 * used.
	 */
	public static void putLongPref(Context context, String key, long value){
		if(!Strings.isBlank(key)){
			SharedPreferences.Editor editor = getPrefs(context).edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}
	
	/**
	 * Builds the same "updateNightModeStart#" + weekday key that getNightModeStart reads.
	 * setNightModeEnd mirrors this for the end key.
	 */
	public static void setNightModeStart(String weekDay, Context context, long value){
		putLongPref(context, "updateNightModeStart#" + weekDay, value);
	}
	
	public static void setNightModeEnd(String weekDay, Context context, long value){
		putLongPref(context, "updateNightModeEnd#" + weekDay, value);
	}

	public static SharedPreferences getPrefs(Context context){
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return prefs;
	}

	public static boolean getBoolPref(Context context, String key, boolean defaultVal){
		return getPrefs(context).getBoolean(key, defaultVal);
	}

	/**
	 * A missing key counts as disabled.
	 */
	public static boolean isSettingEnabled(Context context, String key){
		return getBoolPref(context, key, false);
	}

	/**
	 * Overwriting the system LED is on unless it was explicitly set false.
	 */
	public static boolean isOverwriteSystemLed(Context context){
		return getBoolPref(context, "OVERWRITE_SYSTEM_LED_KEY", true);
	}

	public static String getLedPosition(Context context){
		return getPrefs(context).getString("LED_POSITION", "DOWN");
	}

	public static void putBoolPref(Context context, String key, boolean value){
		if(!Strings.isBlank(key)){
			SharedPreferences.Editor editor = getPrefs(context).edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	public static void putIntPref(Context context, String key, int value){
		if(!Strings.isBlank(key)){
			SharedPreferences.Editor editor = getPrefs(context).edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}
	
	public static void putStringPref(Context context, String key, String value){
		if(!Strings.isBlank(key)){
			SharedPreferences.Editor editor = getPrefs(context).edit();
			editor.putString(key, value);
			editor.commit();
		}
	}

	public static int getIntPrefOrZero(Context context, String key){
		return getIntPref(context, key, 0);
	}

	/**
	 * Mirrors getLongPref: an int stored as a string is parsed, and a non-numeric string throws
	 * NumberFormatException.
	 */
	public static int getIntPref(Context context, String key, int defaultVal){
		int num;
		try {
			num = getPrefs(context).getInt(key, defaultVal);
		} catch (Exception e) {
			String val = getPrefs(context).getString(key, defaultVal + "");
			num = Integer.parseInt(val);
		}
		return num;
	}

	public static boolean isScreenLedEnabled(Context context){
		return getPrefs(context).getBoolean("USE_SCREEN_LED_KEY", false);
	}

	/**
	 * With the screen LED on, the interval comes from the "DUMMY" entry's blink settings. When the
	 * overall frequency equals the custom sentinel, the off-frequency is used as stored, without
	 * scaling. Otherwise the frequency in seconds is multiplied by 1000. Example with nothing
	 * stored: the frequency falls back to 3, is not the sentinel, and gives 3000 ms. Without the
	 * screen LED, the interval is 5000 ms for the fast hardware method, else 12000 ms.
	 */
	public static void startLedRepeating(Context context){
		long interval;
		if (isScreenLedEnabled(context)){
			if(BlinkSettings.isCustomBlinkFrequency("DUMMY", context)){
				interval = BlinkSettings.getAppBlinkFrequencyOff("DUMMY", context);
			} else {
				interval = BlinkSettings.getAppBlinkFrequencyMillis("DUMMY", context);
			}
		} else {
			interval = getBoolPref(context, "FAST_HARDWARE_LED_CHANGE_METHOD_KEY", false) ? 5000 : 12000;
		}

		// A zero interval, for example an unset off-frequency, is replaced by 12000 ms.
		if (interval == 0)
		{
			interval = 12000;
		}

		final AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// The same action and request code 0 yield the same PendingIntent. Cancelling it first
		// removes any earlier repeating alarm, and the first new alarm fires one interval from
		// now.
		final PendingIntent pendIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.cydero.lib.ledrepeating"), PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendIntent);
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, interval, pendIntent);
	}

	/**
	 * The alarm is always cancelled first. Zero or a negative interval leaves the timer stopped; a
	 * positive one reschedules it. startVibrateRepeating works the same way with its own action.
	 */
	public static void startSoundRepeating(Context context, long interval){
		final PendingIntent pendIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.cydero.lib.soundrepeating"), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendIntent);
		if (interval <= 0){
			Log.d("CydeRo", "Sound timer stopped");
		} else {
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, interval, pendIntent);
			Log.d("CydeRo", "Sound timer started: " + interval );
		}
	}
	
	public static void startVibrateRepeating(Context context, long interval) {
		
		final PendingIntent pendIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.cydero.lib.vibraterepeating"), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendIntent);
		if (interval <= 0){
			Log.d("CydeRo", "Vibrate timer stopped");
		} else {
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, interval, pendIntent);
			Log.d("CydeRo", "Vibrate timer started: " + interval );
		}
	}

	/**
	 * Returns an empty list when the master switch is on and night mode is inactive, otherwise one
	 * or two localized reasons.
	 */
	public static List<String> getDisabledReasons(Context context){
		List<String> reasons = new ArrayList<String>(2);
		if (!getBoolPref(context, "CYDERO_ENABLED_KEY", true))
		{
			reasons.add(context.getString(AppResources.String.not_activated));
		}
		if (isNightModeActive(context)) {
			reasons.add(context.getString(AppResources.String.sleeps));
		}
		return reasons;
	}

	/**
	 * Uses exact string matches and calls equals on packageName, so a null argument throws
	 * NullPointerException. The group key SMS_COLOR_KEY also counts as an SMS app.
	 */
	public static boolean isSmsApp(String packageName) {
		return packageName.equals("com.android.mms")
				|| packageName.equals("com.enflick.android.TextNow")
				|| packageName.equals("com.pansi.msg")
				|| packageName.equals("net.baychev.android.xlsmsnet")
				|| packageName.equals("com.samsung.appsms")
				|| packageName.equals("com.motorola.blur.conversations")
				|| packageName.equals("com.concentriclivers.mms.com.android.mms")
				|| packageName.equals("com.motorola.quicksms")
				|| packageName.equals("com.iphonestyle.mms")
				|| packageName.equals("com.sonyericsson.conversations")
				|| packageName.equals("com.zenkun.smsenhancer")
				|| packageName.equals("net.everythingandroid.smspopup")
				|| packageName.equals("com.spiderfly.iserm.popupnotifications")
				|| packageName.equals("com.np.smsPopupPlus")
				|| packageName.equals("com.spiderfly.iserm.popupnotifications")
				|| packageName.equals("com.np.smsPopupPlusfree")
				|| packageName.equals("com.jb.mms")
				|| packageName.equals("com.motorola.messaging")
				|| packageName.equals("com.spiderfly.iserm.popupnotifications")
				|| packageName.equals("SMS_COLOR_KEY")
				;
	}
	
	/**
	 * Calendar packages are counted as messaging apps through isCalendarApp.
	 */
	public static boolean isMessagingApp(String packageName) {
		return 	packageName.equals("com.p1.chompsms")
				|| packageName.equals("com.jb.gosms") 
				|| packageName.equals("com.handcent.nextsms")
				|| packageName.equals("com.mysms.android.sms") 
				|| packageName.equals("com.viber.voip")
				|| isCalendarApp(packageName)
				;
	}
	
	/**
	 * Lists the same five packages as the CALENDAR package group.
	 */
	public static boolean isCalendarApp(String packageName) {
		return packageName.equals("com.android.providers.calendar")
                || packageName.equals("com.google.android.calendar")
                || packageName.equals("com.android.calendar")
                || packageName.equals("com.htc.calendar")
                || packageName.equals("com.bitfire.development.calendarsnooze");
	}

	/**
	 * Returns null when the package has no warning, including a null package name, which the
	 * null-safe comparisons handle.
	 */
	public static String getAppWarning(String packageName, Context context) {
		String text = null;
		if(equalsNullSafe(packageName, "com.fsck.k9")){
			text = context.getText(AppResources.String.k9_warning).toString();
		} else if(containsEqual(packageName, "org.kman.AquaMail", "org.kman.AquaMail.UnlockerMarket")){
			text = context.getText(AppResources.String.aquamail_warning).toString();
		} else if(containsEqual(packageName, "com.onegravity.k10.pro2", "com.onegravity.k10.free")){
			text =  context.getText(AppResources.String.k10_warning).toString();
		}
		return text;
	}
	/**
	 * Uses a substring match, so any model name containing "Nexus 5" counts.
	 */
	public static boolean isNexus5(){
		return Build.MODEL.contains("Nexus 5");
	}
	
	public static boolean isResetLedColor(Context context) {
		return getBoolPref(context, "RESET_LED_COLOR_KEY", false);
	}
}
