/*
 * Robolectric tests that drive the root activity, its service and the app pickers through their
 * views and menus, then check the preferences and intents left behind. Each test builds fresh
 * activities. Fake packages registered by install give the picker rows to list and sort. The
 * own-app test is a full round trip: a menu click starts the picker, the picker's result is fed
 * back to the root activity, and the stored colour is then used by blinkForNotification. Steps
 * share state only through shared preferences and the shadow application's queues of started
 * activities and services.
 */
package com.cydero.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.text.SpannableString;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import app.cydero.AppResources;
import app.cydero.BlinkSettings;
import app.cydero.LedHelper;

public class MainScreenTest extends AppTest {

	/**
	 * Registers a fake installed package labelled through nonLocalizedLabel, so the picker can
	 * show and sort it without resources. Both PackageInfo and its ApplicationInfo carry the name,
	 * and position() matches on PackageInfo.packageName.
	 */
	private void install(String packageName, CharSequence label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void launchStartsServiceThatRegistersItsReceivers() {
		// The service intent is taken from the shadow started-service queue, so the assertion
		// checks the service the activity itself asked for.
		Robolectric.buildActivity(CydeRoRootActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(CydeRoMainService.class.getName(), service.getComponent().getClassName());

		// Only create() is run, so the receivers checked below must be registered during creation.
		Robolectric.buildService(CydeRoMainService.class, service).create();
		// Each flag is ORed across every registered receiver, so order and extra receivers don't
		// matter; the test fails if either type is missing.
		boolean screen = false, sms = false;
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			screen |= wrapper.broadcastReceiver instanceof ScreenReceiver;
			sms |= wrapper.broadcastReceiver instanceof SMSReceiver;
		}
		assertTrue(screen && sms);
	}

	@Test
	public void rowSwitchesFlipTheirPreferenceAndSettingsOpenForTheKey() {
		CydeRoRootActivity activity = Robolectric.buildActivity(CydeRoRootActivity.class).setup().get();
		View on = activity.findViewById(AppResources.Id.smsOnButton);
		View off = activity.findViewById(AppResources.Id.smsOffButton);
		// After the on click the on button is disabled; the off click then writes false to the
		// same key.
		on.performClick();
		assertTrue(LedHelper.isSettingEnabled(app, "SMS_ENABLED"));
		assertFalse(on.isEnabled());
		off.performClick();
		assertFalse(LedHelper.isSettingEnabled(app, "SMS_ENABLED"));
		// getBoolPref defaults to true here, so reading false proves the click wrote false rather
		// than leaving the key absent.
		activity.findViewById(AppResources.Id.battWhileChargingOffButton).performClick();
		assertFalse(LedHelper.getBoolPref(app, "BATTERY_WHILE_CHARGING_ENABLED", true));

		// The groups settings button passes "com.whatsapp.groups" both as the package extra and as
		// the colour key.
		activity.findViewById(AppResources.Id.whatsapp_groups_settings).performClick();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(CydeRoSettingsPrefActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals("com.whatsapp.groups", settings.getStringExtra("APP_PACKAGENAME_"));
		assertEquals("com.whatsapp.groups", settings.getStringExtra("APP_COLOR_KEY"));
	}

	@Test
	public void untickedPredefinedAppHidesItsRow() {
		// The manage screen is built first so its checkbox writes the preference before the root
		// activity is set up and lays out its rows.
		CydeRoManagePredefinedAppsPrefActivity manage = Robolectric.buildActivity(CydeRoManagePredefinedAppsPrefActivity.class).setup().get();
		CheckBoxPreference sms = (CheckBoxPreference) manage.findPreference("MANAGE_APPS_SMS_ENABLED_KEY");
		assertTrue(sms.isChecked());
		sms.setChecked(false);

		CydeRoRootActivity activity = Robolectric.buildActivity(CydeRoRootActivity.class).setup().get();
		// Only the unticked row is hidden; an untouched one such as the gmail row stays visible.
		assertEquals(View.GONE, activity.findViewById(AppResources.Id.sms_container).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(AppResources.Id.gmail_container).getVisibility());
	}

	/**
	 * Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each time so
	 * posted work can set the adapter. If the adapter is still null it returns the list anyway,
	 * and the later calls fail.
	 */
	private ListView loadedAppList(ManageOwnAppsActivity activity) throws InterruptedException {
		for (int i = 0; i < 500 && activity.listView.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity.listView;
	}

	/**
	 * Linear scan that casts each adapter item to PackageInfo; a missing package throws
	 * AssertionError naming it instead of returning -1.
	 */
	private int position(ListView list, String packageName) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (packageName.equals(((PackageInfo) list.getAdapter().getItem(i)).packageName)) {
				return i;
			}
		}
		throw new AssertionError(packageName + " not listed");
	}

	@Test
	public void ownAppNeedsFullVersionThenIsStoredAndBlinks() throws Exception {
		// One label is a SpannableString and the other a String. "Own App" must sort before "Zed"
		// even though "a.zed" comes before "org.own.app" by package name, so the order is by
		// label.
		install("a.zed", new SpannableString("Zed"));
		install("org.own.app", "Own App");
		ActivityController<CydeRoRootActivity> root = Robolectric.buildActivity(CydeRoRootActivity.class).setup();
		// Menu item 2 opens the picker; the started intent is kept as the request so receiveResult
		// below can match it.
		shadowOf(root.get()).clickMenuItem(2);
		Intent pick = shadowOf(root.get()).getNextStartedActivity();
		ManageOwnAppsActivity picker = Robolectric.buildActivity(ManageOwnAppsActivity.class, pick).setup().get();
		ListView list = loadedAppList(picker);
		assertTrue("sorted by label", position(list, "org.own.app") < position(list, "a.zed"));
		// Without the paid package installed, the click only shows the buying toast and leaves the
		// picker open.
		list.performItemClick(null, position(list, "org.own.app"), 0);
		assertEquals(app.getString(AppResources.String.buying_version), ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());

		// Installing "app.cydero.pro" after the picker has started is enough for the next click to
		// succeed, so the check is made on each click.
		install("app.cydero.pro", "Paid edition");
		list.performItemClick(null, position(list, "org.own.app"), 0);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();

		// Feeding back the picker's own result shows app_added, stores the label under labelKey
		// and opens settings keyed by colorKey for the package.
		shadowOf(root.get()).receiveResult(pick, Activity.RESULT_OK, result);
		assertEquals(app.getString(AppResources.String.app_added), ShadowToast.getTextOfLatestToast());
		Intent settings = shadowOf(root.get()).getNextStartedActivity();
		assertEquals(BlinkSettings.colorKey("org.own.app"), settings.getStringExtra("APP_COLOR_KEY"));
		assertEquals("Own App", LedHelper.getPrefs(app).getString(BlinkSettings.labelKey("org.own.app"), null));

		// The colour is written directly so the blink check doesn't depend on the settings screen;
		// a bare Notification with empty text still blinks for the stored own app.
		LedHelper.putIntPref(app, BlinkSettings.colorKey("org.own.app"), Color.YELLOW);
		CydeRoService.blinkForNotification(new android.app.Notification(), "", app, "org.own.app");
		assertEquals(Color.YELLOW, led().ledARGB);
	}
}
