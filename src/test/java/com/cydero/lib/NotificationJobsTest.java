/*
 * Robolectric tests of the paths from an incoming notification to a shown or cleared LED. They
 * cover the accessibility service, the notification listener, the per-package rules in
 * blinkForNotification, the on-screen BlinkActivity, the widget button and the test-blink dialog.
 * These paths share CydeRoMainService.activeBlinks, a collection of ColorEntry values, and the
 * tests check it together with what led() returns after each step. Apart from the events
 * themselves, the only input is preferences written through setPref and LedHelper, so each test
 * stores the switches and colours it needs before acting.
 */
package com.cydero.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.cydero.AppResources;
import app.cydero.BlinkSettings;
import app.cydero.ColorEntry;
import app.cydero.LedHelper;
import app.cydero.Strings;

public class NotificationJobsTest extends AppTest {

	/**
	 * Builds a notification carrying only ticker text and LED colour; a ticker of null or " " is
	 * used below for rules that need ticker text.
	 */
	private static Notification notification(String ticker, int ledColor) {
		Notification notification = new Notification();
		notification.tickerText = ticker;
		notification.ledARGB = ledColor;
		return notification;
	}

	/**
	 * Package and class name are what set the cases apart below: a notification from the posting
	 * package, a click from another package, and a window change from com.android.systemui.
	 */
	private static AccessibilityEvent event(int type, String pkg, String className) {
		AccessibilityEvent event = AccessibilityEvent.obtain(type);
		event.setPackageName(pkg);
		event.setClassName(className);
		return event;
	}

	/**
	 * Shapes a TYPE_NOTIFICATION_STATE_CHANGED event with the Notification as parcelable data and
	 * the message line in the text list.
	 */
	private static AccessibilityEvent notificationEvent(String pkg, String text, Notification notification) {
		AccessibilityEvent event = event(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED, pkg, "android.app.Notification");
		event.setParcelableData(notification);
		event.getText().add(text);
		return event;
	}

	/**
	 * Probes with a ColorEntry of colour 0 whatever colour the blink used, so the key alone
	 * decides these checks.
	 */
	private boolean active(String key) {
		return CydeRoMainService.activeBlinks.contains(new ColorEntry(0, key));
	}

	@Test
	public void accessibilityNotificationPostsLedAndClickOrPullDownClears() {
		CydeRoService service = Robolectric.setupService(CydeRoService.class);
		// The colour is stored under the bare package name, while timing uses BlinkSettings keys.
		// With the frequency key at 170786, the on and off values 200 and 900 reach the LED, as
		// ledOnMS and ledOffMS show.
		setPref("WHATSAPP_ENABLED", true);
		LedHelper.putIntPref(app, "com.whatsapp", Color.CYAN);
		LedHelper.putIntPref(app, BlinkSettings.blinkFrequencyKey("com.whatsapp"), 170786);
		LedHelper.putIntPref(app, BlinkSettings.blinkFrequencyOnKey("com.whatsapp"), 200);
		LedHelper.putIntPref(app, BlinkSettings.blinkFrequencyOffKey("com.whatsapp"), 900);

		service.onAccessibilityEvent(notificationEvent("com.whatsapp", "Bob: hi", notification(null, 0)));
		Notification led = led();
		assertEquals(Color.CYAN, led.ledARGB);
		assertEquals(200, led.ledOnMS);
		assertEquals(900, led.ledOffMS);

		// A click from another package empties activeBlinks and turns the LED black.
		service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.other", "android.widget.Button"));
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertEquals(Color.BLACK, led().ledARGB);

		service.onAccessibilityEvent(notificationEvent("com.whatsapp", "Bob: hi", notification(null, 0)));
		// The first pull-down comes while SCREEN_ON is unset, so the blink survives; the same
		// event clears it once SCREEN_ON is true.
		AccessibilityEvent pullDown = event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.android.systemui", "android.widget.FrameLayout");
		service.onAccessibilityEvent(pullDown);
		assertTrue("pull-down clears only while the screen is on", active("com.whatsapp"));
		setPref("SCREEN_ON", true);
		service.onAccessibilityEvent(pullDown);
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
	}

	@Test
	public void listenerPostedShowsAndRemovedClears() {
		CydeRoNotificationService service = Robolectric.setupService(CydeRoNotificationService.class);
		setPref("GMAIL_ENABLED", true);
		LedHelper.putIntPref(app, "GMAIL_COLOR_KEY", Color.RED);
		// Uses the gm package as both package and op package, id 1 and no tag; removing the same
		// object clears the blink that posting it added.
		StatusBarNotification sbn = new StatusBarNotification("com.google.android.gm", "com.google.android.gm", 1, null, 0, 0, 0,
				notification("mail", 0), android.os.Process.myUserHandle(), 0);
		service.onNotificationPosted(sbn);
		assertEquals(Color.RED, led().ledARGB);
		service.onNotificationRemoved(sbn);
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
	}

	@Test
	public void blinkRulesReachTheirBranches() {
		// Own apps are switched on by enabledStateKey and coloured by colorKey, not by the bare
		// keys the predefined apps use.
		setPref(BlinkSettings.enabledStateKey("org.own.app"), true);
		LedHelper.putIntPref(app, BlinkSettings.colorKey("org.own.app"), Color.YELLOW);
		CydeRoService.blinkForNotification(notification(null, 0), "", app, "org.own.app");
		assertEquals("own app blinks with its stored colour", Color.YELLOW, led().ledARGB);

		// A ticker of " " counts as no text just as null does, so neither mail app is active yet.
		setPref("org.kman.AquaMail_enabled", true);
		setPref("com.fsck.k9_enabled", true);
		CydeRoService.blinkForNotification(notification(" ", 0), "", app, "org.kman.AquaMail");
		CydeRoService.blinkForNotification(notification(null, 0), "", app, "com.fsck.k9");
		assertFalse("no ticker text, no LED", active("org.kman.AquaMail") || active("com.fsck.k9"));
		// The AquaMail unlocker package blinks under the plain "org.kman.AquaMail" key, as
		// active() shows.
		CydeRoService.blinkForNotification(notification("new mail", 0), "", app, "org.kman.AquaMail.UnlockerMarket");
		CydeRoService.blinkForNotification(notification("new mail", 0), "", app, "com.fsck.k9");
		assertTrue(active("org.kman.AquaMail") && active("com.fsck.k9"));

		// For these two packages the LED takes the notification's own ledARGB rather than a stored
		// colour; "com.nitrodesk.nitroid" is switched on by "nitrodesk_enabled".
		setPref("SMS_ENABLED", true);
		setPref("nitrodesk_enabled", true);
		CydeRoService.blinkForNotification(notification(null, 0xFF112233), "", app, "com.jb.gosms");
		assertEquals("GO SMS uses the notification's colour", 0xFF112233, led().ledARGB);
		CydeRoService.blinkForNotification(notification(null, 0xFF445566), "", app, "com.nitrodesk.nitroid");
		assertEquals(0xFF445566, led().ledARGB);

		// Text shaped like "[name @ group: message]" routes a com.whatsapp notification to the
		// groups key; only groups is on, so the plain key stays inactive.
		setPref("WHATSAPP_GROUPS_ENABLED", true);
		CydeRoService.blinkForNotification(notification(null, 0), "[Ann @ Team: hi]", app, "com.whatsapp");
		assertTrue(active("com.whatsapp.groups"));
		assertFalse("WhatsApp itself is off", active("com.whatsapp"));
	}

	@Test
	public void screenLedDrawsColourAtPositionWithOthersAndBackClears() {
		// Size "1" gives a 48 dp circle and "UP" gives top-centre gravity, as asserted below.
		setPref("USE_SCREEN_LED_KEY", true);
		LedHelper.putStringPref(app, "LED_POSITION", "UP");
		LedHelper.putStringPref(app, "SIZE_SCREEN_LED_KEY", "1");
		setPref("SHOW_TIME_KEY", true);
		setPref("SHOW_BATTERY_STASTS_KEY", true);
		// The sticky battery broadcast has level 45 of scale 50; 45 * 100 / 50 = 90 is shown as
		// "90%", so the text uses level over scale, not the raw level.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
				.putExtra(BatteryManager.EXTRA_SCALE, 50));
		// Blue "b" is shown before red "a". After setup image0 and image1 hold circles and image2
		// stays empty, so both active colours are drawn.
		BlinkActivity.showLed(app, "b", Color.BLUE, "b", false);
		BlinkActivity.showLed(app, "a", Color.RED, "a", false);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(BlinkActivity.class.getName(), started.getComponent().getClassName());

		ActivityController<BlinkActivity> controller = Robolectric.buildActivity(BlinkActivity.class, started).setup();
		BlinkActivity activity = controller.get();
		ImageView led = (ImageView) activity.findViewById(AppResources.Id.image0);
		Bitmap circle = ((BitmapDrawable) led.getDrawable()).getBitmap();
		assertEquals("size setting 1 is 48 dp", Strings.dpToPx(app, 48), circle.getWidth());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) led.getLayoutParams()).gravity);
		ImageView other = (ImageView) activity.findViewById(AppResources.Id.image1);
		assertNotNull("the other active colour shows too", other.getDrawable());
		assertNull(((ImageView) activity.findViewById(AppResources.Id.image2)).getDrawable());

		assertEquals("90%", ((TextView) activity.findViewById(AppResources.Id.batteryText)).getText().toString());
		assertFalse(((TextView) activity.findViewById(AppResources.Id.clockText)).getText().toString().isEmpty());

		// Back finishes the activity, empties activeBlinks and nulls currentInstance, so the next
		// showLed below starts from nothing.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertNull(BlinkActivity.currentInstance);

		// A colour of -2 and a package that isn't installed still give image0 a drawable under
		// RANDOM position.
		LedHelper.putStringPref(app, "LED_POSITION", "RANDOM");
		BlinkActivity.showLed(app, "not.installed", -2, "not.installed", false);
		activity = Robolectric.buildActivity(BlinkActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertNotNull("an app without an icon gets a circle", ((ImageView) activity.findViewById(AppResources.Id.image0)).getDrawable());
	}

	@Test
	public void screenLedFocusLossClears() {
		setPref("USE_SCREEN_LED_KEY", true);
		BlinkActivity.showLed(app, "a", Color.RED, "a", false);
		BlinkActivity activity = Robolectric.buildActivity(BlinkActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// Losing window focus clears the same way Back does: the activity finishes and
		// activeBlinks empties.
		activity.onWindowFocusChanged(false);
		assertTrue(activity.isFinishing());
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
	}

	@Test
	public void widgetButtonClearsTheLedWithAToast() {
		// The blink starts before the widget exists; id 7 is bound to LEDWidgetProvider, and the
		// update broadcast makes the provider build the view that getViewFor returns.
		BlinkActivity.showLed(app, "com.whatsapp", Color.GREEN, "com.whatsapp", false);
		org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		widgets.bindAppWidgetId(7, new ComponentName(app, LEDWidgetProvider.class));
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
		// Idling runs the queued update before the view is looked up; the second idle lets the
		// click's work finish before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		int id = 7;
		widgets.getViewFor(id).findViewById(AppResources.Id.widget_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CydeRoMainService.activeBlinks.isEmpty());
		assertEquals(app.getString(AppResources.String.cydero_led_cleared), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void testBlinkFromMenuShowsLedUntilStopped() {
		// With SCREEN_ON set and magenta stored under "app.cydero", menu item 2000 on the settings
		// screen opens the test-blink dialog held in CydeRoRootActivity.activeBlinkTest and lights
		// the LED.
		setPref("SCREEN_ON", true);
		LedHelper.putIntPref(app, "app.cydero", Color.MAGENTA);
		CydeRoPreferenceActivity settings = Robolectric.buildActivity(CydeRoPreferenceActivity.class).setup().get();
		shadowOf(settings).clickMenuItem(2000);
		assertNotNull(CydeRoRootActivity.activeBlinkTest);
		assertEquals(Color.MAGENTA, led().ledARGB);

		AlertDialog dialog = CydeRoRootActivity.activeBlinkTest;
		// The positive button stops the test: after idling, both static fields are null and the
		// LED is black.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(CydeRoRootActivity.activeBlinkTest);
		assertNull(CydeRoRootActivity.activeColorEntry);
		assertEquals(Color.BLACK, led().ledARGB);
	}
}
