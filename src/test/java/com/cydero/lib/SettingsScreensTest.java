/*
 * Robolectric tests of the settings screens (main, per-app and night mode) and of the night-mode
 * schedule that isNightModeActive and showLed consult. Preference changes are made by calling each
 * preference's own change or click listener instead of going through the UI. Dialogs those
 * listeners open are found with ShadowAlertDialog and driven by their buttons. Night-mode windows
 * are time-of-day millis built by timeOfDay. The last two tests read the current weekday from
 * Calendar, so the keys they use follow the day they run on.
 */
package com.cydero.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.cydero.AppResources;
import app.cydero.BlinkSettings;
import app.cydero.LedHelper;
import app.cydero.ScheduleEntry;

public class SettingsScreensTest extends AppTest {

	/**
	 * Returns the dialog shown most recently, so each call must come right after the action that
	 * opens the wanted dialog.
	 */
	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Idles the main looper after the click so work posted by the button finishes before the
	 * assertions.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Calls the listener directly, so the preference's own value changes only if the listener
	 * writes it; this is why frequency.getValue() is checked separately.
	 */
	private static void change(Preference preference, Object value) {
		preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	/**
	 * Fills the on and off millisecond fields of the custom frequency dialog and confirms it with
	 * the positive button.
	 */
	private void customFrequency(AlertDialog dialog, String on, String off) {
		((EditText) dialog.findViewById(AppResources.Id.editTextLEDOn)).setText(on);
		((EditText) dialog.findViewById(AppResources.Id.editTextLEDOff)).setText(off);
		click(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void mainSettingsOpenWarnDisableProOnlyAndOfferTheStore() {
		CydeRoPreferenceActivity activity = Robolectric.buildActivity(CydeRoPreferenceActivity.class).setup().get();
		// Each key must exist on the main screen; passing the key as the message makes a failure
		// name it.
		for (String key : new String[] {"CYDERO_ENABLED_KEY", "OVERWRITE_SYSTEM_LED_KEY", "LED_POSITION", "SIZE_SCREEN_LED_KEY",
				"LED_SCREEN_BRIGHTNESS_PREFERENCE_KEY", "USE_LANDSCAPE_KEY", "SHOWS_ALL_NOTIFICATIONS_KEY", "DISABLE_BACK_BUTTON_ON_SCREEN_KEY",
				"SCREEN_ON_APPS_SUPPORT_KEY", "SHOW_STATUS_ICON_KEY", "RESET_LED_COLOR_KEY", "FAST_HARDWARE_LED_CHANGE_METHOD_KEY", "LED_TIMEOUT",
				"GLOBAL_NOTIFICATION_REPEAT_SOUND_KEY", "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_KEY", "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_SOUND_COUNT_KEY"}) {
			assertNotNull(key, activity.findPreference(key));
		}
		// Choosing 170786 opens the custom on/off dialog; the non-numeric "abc" shows
		// invalid_value and stores nothing, so "blinkfrequency_on" stays absent.
		ListPreference frequency = (ListPreference) activity.findPreference("GLOBAL_BLINKFREQUENCY");
		change(frequency, "170786");
		customFrequency(latestDialog(), "abc", "500");
		assertEquals(app.getString(AppResources.String.invalid_value), ShadowToast.getTextOfLatestToast());
		assertFalse(LedHelper.getPrefs(app).contains("blinkfrequency_on"));
		// A second try with 300 and 700 stores the off time under "blinkfrequency_off" and leaves
		// the list value at "170786".
		change(frequency, "170786");
		customFrequency(latestDialog(), "300", "700");
		assertEquals(700, LedHelper.getIntPrefOrZero(app, "blinkfrequency_off"));
		assertEquals("170786", frequency.getValue());

		// Switching on the screen LED or the foreground option shows a dialog with that option's
		// own warning text.
		change(activity.findPreference("USE_SCREEN_LED_KEY"), true);
		assertEquals(app.getString(AppResources.String.screen_led_warning), shadowOf(latestDialog()).getMessage().toString());
		change(activity.findPreference("RUN_IN_FOREGROUND_KEY"), true);
		assertEquals(app.getString(AppResources.String.permanent_icon_warning), shadowOf(latestDialog()).getMessage().toString());

		// SHOW_TIME_KEY is disabled in this setup, and buyPref starts an ACTION_VIEW intent whose
		// data points at the store's web address.
		assertFalse(activity.findPreference("SHOW_TIME_KEY").isEnabled());
		Preference buy = activity.findPreference("buyPref");
		buy.getOnPreferenceClickListener().onPreferenceClick(buy);
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/"));

		InfoPreference info = (InfoPreference) activity.findPreference("INFO");
		assertTrue(info.getDialogMessage().toString().contains("Version 1.0"));

		// Night mode is a separate activity, started from this preference's click listener.
		Preference nightMode = activity.findPreference("updateNightModePrefScreen");
		nightMode.getOnPreferenceClickListener().onPreferenceClick(nightMode);
		assertEquals(CydeRoNightModePreferenceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void perAppSettingsAreStoredUnderTheAppsKeys() {
		// Package and colour key are both "com.fsck.k9", and the values below are read back
		// through BlinkSettings by that package.
		Intent intent = new Intent(app, CydeRoSettingsPrefActivity.class).putExtra("APP_PACKAGENAME_", "com.fsck.k9")
				.putExtra("APP_LABEL", "K-9").putExtra("APP_COLOR_KEY", "com.fsck.k9");
		CydeRoSettingsPrefActivity activity = Robolectric.buildActivity(CydeRoSettingsPrefActivity.class, intent).setup().get();
		// The list value "5" is read back as 5000 ms, that is, seconds times 1000.
		change(activity.findPreference("CUSTOM_NOTIFICATION_BLINK_FREQUENCY"), "5");
		assertEquals(5000, BlinkSettings.getAppBlinkFrequencyMillis("com.fsck.k9", app));
		// Switching the same preference to 170786 and entering 100 and 400 marks the frequency as
		// custom and stores an off time of 400.
		change(activity.findPreference("CUSTOM_NOTIFICATION_BLINK_FREQUENCY"), "170786");
		customFrequency(latestDialog(), "100", "400");
		assertTrue(BlinkSettings.isCustomBlinkFrequency("com.fsck.k9", app));
		assertEquals(400, BlinkSettings.getAppBlinkFrequencyOff("com.fsck.k9", app));

		change(activity.findPreference("CUSTOM_NOTIFICATION_SHOW_POPUP_KEY"), true);
		change(activity.findPreference("CUSTOM_NOTIFICATION_VIBRATION_KEY"), "4");
		// The sound preference is found by its per-app BlinkSettings key, while the other
		// preferences use fixed CUSTOM_NOTIFICATION_ keys.
		change(activity.findPreference(BlinkSettings.soundUriKey("com.fsck.k9")), "content://sound/2");
		assertTrue(BlinkSettings.isAppShowPopup("com.fsck.k9", app));
		assertEquals(4, BlinkSettings.getAppVibration("com.fsck.k9", app));
		assertEquals("content://sound/2", BlinkSettings.getAppSoundUri("com.fsck.k9", app));
		// Only the com.fsck.k9 screen has a WARNING_INFO preference, with the k9_warning summary;
		// rebuilding the screen for com.whatsapp removes it.
		assertEquals(app.getString(AppResources.String.k9_warning), activity.findPreference("WARNING_INFO").getSummary().toString());

		// The same intent is reused, so only the package extra changes; the label and colour key
		// still name com.fsck.k9.
		intent.putExtra("APP_PACKAGENAME_", "com.whatsapp");
		activity = Robolectric.buildActivity(CydeRoSettingsPrefActivity.class, intent).setup().get();
		assertNull("no warning for other apps", activity.findPreference("WARNING_INFO"));
	}

	/**
	 * clear() drops the date and seconds so only hour and minute remain, in the default time zone;
	 * for example (22, 30) must equal what the day dialog stores for 22:30.
	 */
	private static long timeOfDay(int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(1970, 0, 1, hour, minute);
		return cal.getTimeInMillis();
	}

	@Test
	public void nightModeDialogSetsADayAndApplySetsAllDays() {
		CydeRoNightModePreferenceActivity activity = Robolectric.buildActivity(CydeRoNightModePreferenceActivity.class).setup().get();
		// Ticking a day opens a dialog for its times; its start button opens a clock dialog whose
		// view is the TimePicker.
		CheckBoxPreference monday = (CheckBoxPreference) activity.findPreference("updateNightModeMonday");
		change(monday, true);
		AlertDialog dialog = latestDialog();
		((Button) dialog.findViewById(AppResources.Id.startTimeButton)).performClick();
		AlertDialog clock = latestDialog();
		TimePicker picker = (TimePicker) shadowOf(clock).getView();
		picker.setCurrentHour(22);
		picker.setCurrentMinute(30);
		// The clock dialog is confirmed before the day dialog, so the day dialog stores the time
		// the picker set.
		click(clock, DialogInterface.BUTTON_POSITIVE);
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(monday.isChecked());
		assertEquals(timeOfDay(22, 30), LedHelper.getNightModeStart(app, "updateNightModeMonday"));

		// applyTime asks for confirmation; after the positive button, every entry in
		// nightModeSchedules has the 22:30 start copied from Monday.
		Preference apply = activity.findPreference("applyTime");
		apply.getOnPreferenceClickListener().onPreferenceClick(apply);
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		for (ScheduleEntry entry : LedHelper.nightModeSchedules) {
			assertEquals(timeOfDay(22, 30), LedHelper.getNightModeStart(app, entry.key));
		}
	}

	/**
	 * Indexed by Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7, so index 0 is unused;
	 * the strings are the exact preference keys.
	 */
	private static final String[] DAYS = {null, "updateNightModeSunday", "updateNightModeMonday", "updateNightModeThuesday",
			"updateNightModeWednesday", "updateNightModeThursday", "updateNightModeFriday", "updateNightModeSaturday"};

	/**
	 * Switches a day on and stores its start and end as time-of-day millis.
	 */
	private void window(String day, long start, long end) {
		setPref(day, true);
		LedHelper.setNightModeStart(day, app, start);
		LedHelper.setNightModeEnd(day, app, end);
	}

	@Test
	public void nightModeWindowsOfTodayAndYesterday() {
		// Yesterday wraps from Sunday to Saturday; lastMs is the last millisecond of the day,
		// 23:59:59.999.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		String todayKey = DAYS[today], yesterdayKey = DAYS[today == Calendar.SUNDAY ? Calendar.SATURDAY : today - 1];
		long midnight = timeOfDay(0, 0), lastMs = midnight + 24L * 60 * 60 * 1000 - 1;

		window(todayKey, midnight, lastMs);
		assertFalse("global switch off", LedHelper.isNightModeActive(app));
		setPref("updateNightMode", true);
		assertTrue("window inside today", LedHelper.isNightModeActive(app));
		setPref(todayKey, false);
		assertFalse("today's switch off", LedHelper.isNightModeActive(app));

		// An end one millisecond before its start means the window runs past midnight, so today's
		// window covers the current time.
		window(todayKey, midnight, midnight - 1);
		assertTrue("today's window past midnight", LedHelper.isNightModeActive(app));
		setPref(todayKey, false);

		// Yesterday's full-day window ends before today starts; only a wrapping window (start
		// lastMs, end lastMs - 1) reaches into today.
		window(yesterdayKey, midnight, lastMs);
		assertFalse("yesterday's window ended yesterday", LedHelper.isNightModeActive(app));
		window(yesterdayKey, lastMs, lastMs - 1);
		assertTrue("yesterday's window runs past midnight", LedHelper.isNightModeActive(app));
	}

	@Test
	public void ledNotificationSaysWhyNoLedShows() {
		// With the app disabled, showLed adds no blink and the LED notification text is
		// not_activated.
		setPref("CYDERO_ENABLED_KEY", false);
		BlinkActivity.showLed(app, "com.whatsapp", 0xFF00FF00, "com.whatsapp", false);
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertEquals(app.getString(AppResources.String.not_activated),
				led().extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());

		// With a wrapping night window for today active, showLed again adds nothing and the text
		// becomes sleeps.
		setPref("CYDERO_ENABLED_KEY", true);
		setPref("updateNightMode", true);
		window(DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)], timeOfDay(0, 0), timeOfDay(0, 0) - 1);
		BlinkActivity.showLed(app, "com.whatsapp", 0xFF00FF00, "com.whatsapp", false);
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertEquals(app.getString(AppResources.String.sleeps),
				led().extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
	}
}
