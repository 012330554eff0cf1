/*
 * Runs in the background, listening for screen, SMS, battery and mail broadcasts, chat changes and
 * phone service state, so that they can become LED blinks. onCreate migrates and seeds
 * preferences, then registers each receiver, the chat observer and the phone listener, and
 * onDestroy unregisters them. Static volatile fields, reachable from the rest of the package, hold
 * the blink state, flags and counters, along with one lazily created MediaPlayer that plays a
 * sound URI. onStartCommand reads a preference to enter or leave foreground mode, and
 * hasMissedCall compares the call log's new missed calls with a stored count.
 */
package com.cydero.lib;

import static app.cydero.LedHelper.getBoolPref;
import static app.cydero.LedHelper.getIntPrefOrZero;
import static app.cydero.LedHelper.getLongPref;
import static app.cydero.LedHelper.getPrefs;
import static app.cydero.LedHelper.isNexus5;
import static app.cydero.LedHelper.isSettingEnabled;
import static app.cydero.LedHelper.nightModeSchedules;
import static app.cydero.LedHelper.putBoolPref;
import static app.cydero.LedHelper.putIntPref;
import static app.cydero.LedHelper.setNightModeEnd;
import static app.cydero.LedHelper.setNightModeStart;
import static app.cydero.Strings.isBlank;

import android.accounts.Account;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.CallLog;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.cydero.AppResources;
import app.cydero.ColorEntry;
import app.cydero.LedCounter;
import app.cydero.ScheduleEntry;

public class CydeRoMainService extends Service {

	/**
	 * Static receivers are shared by every service instance, so registerReceivers and
	 * unregisterReceivers always pass the same objects and each unregister matches its register.
	 */
	private static BatteryReceiver batteryReceiver = new BatteryReceiver();
	private static BatteryChargingReceiver batteryChargingReceiver = new BatteryChargingReceiver();
	private static final ScreenReceiver screenReceiver = new ScreenReceiver();
	private static final SMSReceiver smsReceiver = new SMSReceiver();
	private static final GoogleMailReceiver googleMailReceiver = new GoogleMailReceiver();
	
	static volatile boolean hasVibrated;
	static volatile boolean hasPlayedSound;
	/** Plugged in to AC or USB, as the last battery broadcast said. */
	static volatile boolean isCharging;
	
	/**
	 * Reset to null by SignalStateListener whenever phone service returns.
	 */
	static volatile Iterator<ColorEntry> blinkIterator;

	/**
	 * Entries are removed by building a new ColorEntry; ColorEntry equality goes by key alone, so
	 * the colour it is built with does not matter.
	 */
	static volatile Set<ColorEntry> activeBlinks = new HashSet<ColorEntry>();
	static volatile ColorEntry currentBlink = null;
	/** The active blinks as they stood at the last screen on. */
	static volatile Set<ColorEntry> backupColors = new HashSet<ColorEntry>();

	public static volatile List<ColorEntry> blinkQueue = new ArrayList<ColorEntry>();
	static volatile int vibrationCount = 0;
	static volatile int soundCount = 0;
	protected static volatile int lastMailCount = 0;
	static volatile boolean ignoreNotifications = false;
	protected Account[] accounts = null;
	private LedCounter chatObserver;
	private PhoneStateListener phoneStateListener;

	/**
	 * Nulls the field as well as releasing, so the next playSound builds and prepares a fresh
	 * player. CydeRoPreferenceActivity calls this on every preference change.
	 */
	static void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private static volatile MediaPlayer mediaPlayer;

	/**
	 * A blank uri does nothing. Double-checked locking on the class makes sure only one player is
	 * created and prepared, on the ring stream. Once a player exists, the uri is ignored, so a
	 * later call with a different uri still plays the loaded sound until releasePlayer runs.
	 */
	static void playSound(final Context context, final String uri) {
		if (!isBlank(uri)) {
			if (mediaPlayer == null) {
				synchronized (CydeRoMainService.class) {
					if (mediaPlayer == null) {
						mediaPlayer = new MediaPlayer();
						try {
							mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
							mediaPlayer.setDataSource(context, Uri.parse(uri));
							mediaPlayer.setLooping(false);
							mediaPlayer.prepare();
						} catch (Exception e) {
							e.printStackTrace();
							// An unprepared player is dropped, so the next call tries again.
							releasePlayer();
							return;
						}

					}
				}
			}
			// Repeated triggers while the sound is playing do not restart it.
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		}
	}

	@Override
	public void onCreate() {
		// one-time copy of the old global night mode settings into every schedule entry
		if (!getBoolPref(this, "NIGHT_MODE_MIGRATED#1", false)) {
			// The flag is written before the loop, so the migration runs at most once even if
			// copying stops partway.
			putBoolPref(this, "NIGHT_MODE_MIGRATED#1", true);
			for (ScheduleEntry nightModeSchedule : nightModeSchedules) {
				setNightModeStart(nightModeSchedule.key, this, getLongPref(this, "updateNightModeStart", 0l));
				// The default end of 1000 * 60 * 60 * 6 is 21,600,000 ms, six hours.
				setNightModeEnd(nightModeSchedule.key, this, getLongPref(this, "updateNightModeEnd", 1000l * 60l * 60l * 6l));
				putBoolPref(this, nightModeSchedule.key, isSettingEnabled(this, "updateNightMode"));
			}
		}
		// Seeded only when the key is absent, so a value the user has already chosen is kept.
		if (!getPrefs(this).contains("RESET_LED_COLOR_KEY")) {
			putBoolPref(this, "RESET_LED_COLOR_KEY", isNexus5());
		}
		chatObserver = new LedCounter(this);
		// Kept in a field so onDestroy can pass the same instance with LISTEN_NONE.
		phoneStateListener = new SignalStateListener();
		final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
		// Must come after chatObserver is assigned, because registerReceivers registers the
		// observer only when it is non-null.
		registerReceivers();
	}

	void registerReceivers() {
		IntentFilter filter;
		filter = new IntentFilter("android.intent.action.SCREEN_ON");
		filter.addAction("android.intent.action.SCREEN_OFF");
		registerReceiver(screenReceiver, filter);
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
		// Both battery receivers get every BATTERY_CHANGED broadcast. Because that broadcast is
		// sticky, each one also gets the last value right after registration.
		registerReceiver(batteryChargingReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
		filter = new IntentFilter("android.intent.action.PROVIDER_CHANGED");
		filter.addDataScheme("content");
		// Matches provider changes only for content URIs with the gmail-ls authority. The same
		// receiver is registered again for the update action, and the single unregister removes
		// both filters.
		filter.addDataAuthority("gmail-ls", null);
		registerReceiver(googleMailReceiver, filter);
		registerReceiver(googleMailReceiver, new IntentFilter(GoogleMailService.updateAction));
		if (chatObserver != null) {
			// true also delivers changes to descendant URIs of the chats URI.
			getContentResolver().registerContentObserver(Uri.parse("content://com.google.android.providers.talk/chats"), true, chatObserver);
		}
	}

	void unregisterReceivers() {
		unregisterReceiver(screenReceiver);
		unregisterReceiver(smsReceiver);
		unregisterReceiver(batteryReceiver);
		unregisterReceiver(batteryChargingReceiver);
		unregisterReceiver(googleMailReceiver);
		if (chatObserver != null) {
			getContentResolver().unregisterContentObserver(chatObserver);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Receivers and the listener left registered after destroy would leak the service context.
		unregisterReceivers();
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}

	/**
	 * Counts call log rows that are missed and still new, and returns true only when that count
	 * went up since the last call. The count is stored every time. Example: stored 2, now 3 gives
	 * true and stores 3; the next call with 3 gives false. If the log is cleared to 0, 0 is
	 * stored, so one new missed call gives true again. A null cursor counts as 0.
	 */
	static boolean hasMissedCall(final Context context) {
		int missedCall = 0;
		boolean hasMissedCall = false;
		final String[] strFields = { CallLog.Calls._ID, CallLog.Calls.NEW, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.NUMBER, CallLog.Calls.TYPE };

		final String strOrder = CallLog.Calls.DATE + " DESC ";
		final Cursor mCallsCursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, strFields, CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?", new String[] { Integer.toString(CallLog.Calls.MISSED_TYPE), "1" }, strOrder);
		if (mCallsCursor != null) {
			missedCall = mCallsCursor.getCount();
			mCallsCursor.close();
		}
		if (getIntPrefOrZero(context, "MISSING_CALLS_KEY") < missedCall) {
			hasMissedCall = true;
		}

		putIntPref(context, "MISSING_CALLS_KEY", missedCall);
		Log.d("CydeRo", "hasMissedCall: " + hasMissedCall);
		return hasMissedCall;
	}

	/**
	 * Builds the ongoing, minimum-priority notification used for foreground mode, with number as
	 * its count. When icon is false, no small icon is set.
	 */
	public Notification buildNotification(int number, boolean icon) {
		Intent resultIntent = new Intent(this, CydeRoRootActivity.class);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);

		final NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentTitle(getText(AppResources.String.app_name)).setContentText(getText(AppResources.String.running_in_foreground)).setWhen(System.currentTimeMillis()).setOngoing(true).setContentIntent(resultPendingIntent).setPriority(Notification.PRIORITY_MIN).setNumber(number);
		if (icon) {
			builder.setSmallIcon(AppResources.Drawable.ic_launcher_grey).setLargeIcon(BitmapFactory.decodeResource(getResources(), AppResources.Drawable.ic_launcher_grey));
		}
		// Replaces the content intent set in the chain above; the built notification opens the
		// root activity through this intent with FLAG_UPDATE_CURRENT.
		builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, CydeRoRootActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
		return builder.build();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		// Checked on every start command, so starting the service again after the preference
		// changes applies the new setting. The id is fixed, so the one notification is replaced
		// rather than added.
		if (getBoolPref(this, "RUN_IN_FOREGROUND_KEY", false)) {
			startForeground(10052010, buildNotification(0, true));
		} else {
			stopForeground(true);
		}
		// Asks the system to recreate the service after killing it.
		return START_STICKY;
	}

	/**
	 * Has no members; a bound client gets only this binder and no access to the service.
	 */
	class LocalBinder extends Binder {

	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private final IBinder binder = new LocalBinder();

	class SignalStateListener extends PhoneStateListener {

		public SignalStateListener() {
			super();
		}

		@Override
		public void onServiceStateChanged(ServiceState serviceState) {
			// Does nothing unless the setting is on. In service, it drops the iterator and removes
			// the NO_PHONE_SIGNAL blink. Any other state, such as out of service or emergency
			// only, shows that blink in the configured colour.
			if (isSettingEnabled(getApplicationContext(), "NO_PHONE_SIGNAL_ENABLED")) {
				final int color = CydeRoRootActivity.getColor(getApplicationContext(), "NO_PHONE_SIGNAL");
				if (serviceState.getState() == ServiceState.STATE_IN_SERVICE) {
					blinkIterator = null;
					activeBlinks.remove(new ColorEntry(color, "NO_PHONE_SIGNAL"));
				} else {
					Log.d("CydeRo", "No Signal: " + serviceState);
					BlinkActivity.showLed(getApplicationContext(), "NO_PHONE_SIGNAL", color, "NO_PHONE_SIGNAL", false);
				}

			}
			super.onServiceStateChanged(serviceState);
		}
	}
}
