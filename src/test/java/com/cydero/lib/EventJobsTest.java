package com.cydero.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.CallLog;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cydero.BlinkSettings;
import app.cydero.ColorEntry;
import app.cydero.LedHelper;

public class EventJobsTest extends AppTest {

	private static final int SMS_COLOR = 0xFF0000FF;

	private CydeRoMainService startMainService() {
		return Robolectric.buildService(CydeRoMainService.class).create().startCommand(0, 1).get();
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private ShadowAlarmManager.ScheduledAlarm alarmFor(String action) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				return alarm;
			}
		}
		return null;
	}

	private Intent battery(int level, int status, int plugged) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
	}

	private boolean active(String key) {
		return CydeRoMainService.activeBlinks.contains(new ColorEntry(0, key));
	}

	/** One new missed call in the call log. */
	private static class MissedCalls extends BaseCursor {
		boolean closed;

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public void close() {
			closed = true;
		}
	}

	@Test
	public void smsBroadcastShowsSmsColourOnlyWhileSmsIsOn() {
		startMainService();
		LedHelper.putIntPref(app, "SMS_COLOR_KEY", SMS_COLOR);
		broadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		assertFalse(active("SMS_COLOR_KEY"));

		setPref("SMS_ENABLED", true);
		broadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		assertEquals(SMS_COLOR, led().ledARGB);
		assertEquals(3000, led().ledOnMS);
	}

	@Test
	public void ledRepeatingAlarmCyclesColoursAndStopsWhenNoneLeft() {
		BlinkActivity.showLed(app, "a", Color.RED, "a", false);
		BlinkActivity.showLed(app, "b", Color.BLUE, "b", false);
		assertNotNull(alarmFor("com.cydero.lib.ledrepeating"));

		List<Integer> shown = new ArrayList<Integer>();
		for (int i = 0; i < 2; i++) {
			alarms().fireAlarm(alarmFor("com.cydero.lib.ledrepeating"));
			shadowOf(Looper.getMainLooper()).idle();
			shown.add(led().ledARGB);
		}
		assertTrue(shown.containsAll(Arrays.asList(Color.RED, Color.BLUE)));

		CydeRoMainService.activeBlinks.clear();
		alarms().fireAlarm(alarmFor("com.cydero.lib.ledrepeating"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(alarmFor("com.cydero.lib.ledrepeating"));
		assertEquals(Color.BLACK, led().ledARGB);
	}

	private void tick(String action) {
		alarms().fireAlarm(alarmFor(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void soundAndVibrationRepeatUpToTheCountPerRingerMode() throws Exception {
		LedHelper.putStringPref(app, "GLOBAL_NOTIFICATION_REPEAT_SOUND_KEY", "5000");
		LedHelper.putStringPref(app, "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_KEY", "5000");
		LedHelper.putStringPref(app, "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_SOUND_COUNT_KEY", "2");
		for (String key : new String[] {"a", "b"}) {
			LedHelper.putIntPref(app, BlinkSettings.vibrationKey(key), 3);
			LedHelper.putStringPref(app, BlinkSettings.soundUriKey(key), "content://sounds/1");
		}
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("content://sounds/1")), new ShadowMediaPlayer.MediaInfo(100, 0));
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

		BlinkActivity.showLed(app, "a", Color.GREEN, "a", false);
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(Arrays.equals(new long[] {0, 750, 250, 750, 250}, shadowOf(vibrator).getPattern()));
		tick("com.cydero.lib.vibraterepeating");
		tick("com.cydero.lib.soundrepeating");
		assertEquals(2, CydeRoMainService.vibrationCount);
		assertEquals(2, CydeRoMainService.soundCount);
		tick("com.cydero.lib.vibraterepeating");
		tick("com.cydero.lib.soundrepeating");
		assertEquals(2, CydeRoMainService.vibrationCount);
		assertNull("the count stops the repeats", alarmFor("com.cydero.lib.vibraterepeating"));
		assertNull(alarmFor("com.cydero.lib.soundrepeating"));

		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		BlinkActivity.showLed(app, "b", Color.BLUE, "b", false);
		assertEquals(1, CydeRoMainService.vibrationCount);
		assertEquals("no sound in vibrate mode", 0, CydeRoMainService.soundCount);

		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		CydeRoMainService.activeBlinks.clear();
		BlinkActivity.showLed(app, "b", Color.BLUE, "b", false);
		assertEquals("no vibration in silent mode", 0, CydeRoMainService.vibrationCount);

		CydeRoMainService.releasePlayer();
		CydeRoMainService.playSound(app, "content://sounds/missing");
		CydeRoMainService.playSound(app, "content://sounds/1");
		Field player = CydeRoMainService.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		assertTrue("a sound that failed to load leaves no broken player", ((MediaPlayer) player.get(null)).isPlaying());
	}

	@Test
	public void timeoutAlarmClearsTheLed() {
		LedHelper.putStringPref(app, "LED_TIMEOUT", "5");
		BlinkActivity.showLed(app, "com.whatsapp", Color.GREEN, "com.whatsapp", false);
		ShadowAlarmManager.ScheduledAlarm timeout = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			if (alarm.type == AlarmManager.RTC_WAKEUP) {
				timeout = alarm;
			}
		}
		assertNotNull(timeout);
		alarms().fireAlarm(timeout);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertEquals(Color.BLACK, led().ledARGB);
	}

	@Test
	public void deletingTheLedNotificationClearsIt() throws Exception {
		BlinkActivity.showLed(app, "com.whatsapp", Color.GREEN, "com.whatsapp", false);
		led().deleteIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
	}

	@Test
	public void batteryLowChargingAndFullColours() {
		startMainService();
		setPref("BATTERY_ENABLED", true);
		setPref("BATTERY_CHARGING_ENABLED", true);
		LedHelper.putIntPref(app, "BATTERY_COLOR_KEY", Color.RED);

		broadcast(battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
		assertFalse(active("BATTERY_COLOR_KEY"));
		broadcast(battery(5, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
		assertFalse("charging suppresses the low colour", active("BATTERY_COLOR_KEY"));
		assertTrue(active("BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY"));
		assertTrue(CydeRoMainService.isCharging);
		broadcast(battery(5, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
		assertEquals(Color.RED, led().ledARGB);

		broadcast(battery(100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
		assertTrue(active("BATTERY_CHARGING_COLOR_KEY"));
		assertFalse(active("BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY"));
	}

	@Test
	public void screenOnBacksUpAndScreenOffRestoresByItsRules() {
		startMainService();
		LedHelper.putIntPref(app, "com.whatsapp", Color.GREEN);
		BlinkActivity.showLed(app, "com.whatsapp", Color.GREEN, "com.whatsapp", false);
		BlinkActivity.showLed(app, "SMS_COLOR_KEY", SMS_COLOR, "SMS_COLOR_KEY", false);

		broadcast(new Intent(Intent.ACTION_SCREEN_ON));
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertEquals(2, CydeRoMainService.backupColors.size());

		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertEquals("WhatsApp goes before SMS", Color.GREEN, led().ledARGB);
		assertTrue(active("SMS_COLOR_KEY"));

		MissedCalls calls = new MissedCalls();
		shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
		setPref("IS_MISSED_CALL_ENABLED_KEY", true);
		LedHelper.putIntPref(app, "CALL_COLOR_KEY", Color.RED);
		broadcast(new Intent(Intent.ACTION_SCREEN_ON));
		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertEquals("a missed call goes first", Color.RED, led().ledARGB);
		assertTrue("the call log cursor is closed", calls.closed);

		CydeRoRootActivity.activeColorEntry = new ColorEntry(Color.MAGENTA, "test");
		broadcast(new Intent(Intent.ACTION_SCREEN_ON));
		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertEquals("a running test goes first", Color.MAGENTA, led().ledARGB);
	}

	@Test
	public void noSignalShowsOutOfServiceAndRemovesInService() {
		CydeRoMainService service = startMainService();
		setPref("NO_PHONE_SIGNAL_ENABLED", true);
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		ServiceState state = new ServiceState();
		state.setState(ServiceState.STATE_OUT_OF_SERVICE);
		shadowOf(telephony).setServiceState(state);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(active("NO_PHONE_SIGNAL"));

		state = new ServiceState();
		state.setState(ServiceState.STATE_IN_SERVICE);
		shadowOf(telephony).setServiceState(state);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(active("NO_PHONE_SIGNAL"));

		service.onDestroy();
		state = new ServiceState();
		state.setState(ServiceState.STATE_OUT_OF_SERVICE);
		shadowOf(telephony).setServiceState(state);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("a destroyed service no longer listens", active("NO_PHONE_SIGNAL"));
	}

	@Test
	public void gmailCountRiseShowsAndDropRemoves() {
		startMainService();
		setPref("GMAIL_ENABLED", true);
		for (int count : new int[] {2, 1}) {
			broadcast(count == 2 ? new Intent("android.intent.action.PROVIDER_CHANGED", Uri.parse("content://gmail-ls/unread/^i")).putExtra("count", count)
					: new Intent(GoogleMailService.updateAction).putExtra("count", count));
			Intent started = shadowOf(app).getNextStartedService();
			assertEquals(GoogleMailService.class.getName(), started.getComponent().getClassName());
			Robolectric.buildService(GoogleMailService.class, started).create().get().onHandleIntent(started);
			assertEquals(count == 2, active("GMAIL_COLOR_KEY"));
		}
	}

	@Test
	public void chatChangeShowsGoogleTalkColourWhenEnabled() {
		startMainService();
		Uri chat = Uri.parse("content://com.google.android.providers.talk/chats/1");
		app.getContentResolver().notifyChange(chat, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(active("GOOGLE_TALK_COLOR_KEY"));

		setPref("GOOGLE_TALK_ENABLED", true);
		app.getContentResolver().notifyChange(chat, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(active("GOOGLE_TALK_COLOR_KEY"));
	}

	@Test
	public void bootStartsServiceAndSendsBlackAndUpgradeOnlyForThisApp() {
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(CydeRoMainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(Color.BLACK, led().ledARGB);

		// Robolectric keeps only the actions of a manifest filter, so a broadcast with package data
		// is handed to the receivers the manifest declares for its action.
		for (String pkg : new String[] {"com.other", "app.cydero"}) {
			Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + pkg));
			for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(replaced)) {
				receiver.onReceive(app, replaced);
			}
			if (pkg.equals("com.other")) {
				assertNull(shadowOf(app).getNextStartedService());
			}
		}
		assertEquals(CydeRoMainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void foregroundModeAndOneTimeDefaultsOnCreate() {
		LedHelper.putLongPref(app, "updateNightModeStart", 1234L);
		setPref("RUN_IN_FOREGROUND_KEY", true);
		CydeRoMainService service = startMainService();
		Notification ongoing = shadowOf(service).getLastForegroundNotification();
		assertNotNull(ongoing);
		assertEquals(CydeRoRootActivity.class.getName(), shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(1234L, LedHelper.getNightModeStart(app, "updateNightModeFriday"));
		assertTrue(LedHelper.getPrefs(app).contains("RESET_LED_COLOR_KEY"));

		setPref("RUN_IN_FOREGROUND_KEY", false);
		service.onStartCommand(null, 0, 2);
		assertTrue(shadowOf(service).isForegroundStopped());
	}
}
