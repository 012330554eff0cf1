package com.cydero.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.cydero.LedHelper;

/**
 * Base of the app's tests: the app's static state starts fresh in every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@Before
	public void resetState() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Field prefs = LedHelper.class.getDeclaredField("prefs");
		prefs.setAccessible(true);
		prefs.set(null, null);
		CydeRoMainService.activeBlinks.clear();
		CydeRoMainService.backupColors.clear();
		CydeRoMainService.blinkQueue.clear();
		CydeRoMainService.blinkIterator = null;
		CydeRoMainService.currentBlink = null;
		CydeRoMainService.isCharging = false;
		CydeRoMainService.lastMailCount = 0;
		BlinkActivity.currentInstance = null;
		BlinkActivity.hasFocus = false;
		CydeRoRootActivity.activeColorEntry = null;
		CydeRoRootActivity.activeBlinkTest = null;
		CydeRoMainService.hasVibrated = false;
		CydeRoMainService.hasPlayedSound = false;
		CydeRoMainService.vibrationCount = 0;
		CydeRoMainService.soundCount = 0;
	}

	protected NotificationManager notificationManager() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The LED notification, or null when none is posted. */
	protected Notification led() {
		return shadowOf(notificationManager()).getNotification(10052009);
	}

	protected void setPref(String key, boolean value) {
		LedHelper.putBoolPref(app, key, value);
	}
}
