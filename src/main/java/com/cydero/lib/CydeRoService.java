/*
 * Listens to accessibility events and turns them into LED blink or clear requests.
 * onAccessibilityEvent clears all blinks when the notification shade is pulled down and the
 * SCREEN_ON setting is on, or when the user clicks, long clicks or selects a view. It hands each
 * event whose class name is android.app.Notification to blinkForNotification. That static method
 * walks an ordered chain of package rules, reads the enabled flag and stored color of the first
 * match, and starts the blink through BlinkActivity.showLed.
 */
package com.cydero.lib;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.content.Context;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import app.cydero.BlinkSettings;
import app.cydero.LedHelper;
import app.cydero.Strings;

public class CydeRoService extends AccessibilityService {
	@Override
	public void onInterrupt() {
		
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		// Events without a package are dropped, since every later step compares or passes the
		// package name.
		if (event == null || event.getPackageName() == null) {
			return;
		}
		String pkgName = (String) event.getPackageName();
		// Pulling down the status bar arrives as a window state change from the system UI package,
		// reported under one of these three class names. This block does not return, so the same
		// event also reaches the check below.
		if ((event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
				&& event.getPackageName().equals("com.android.systemui")
				&& (event.getClassName().equals("com.android.systemui.statusbar.phone.PhoneStatusBar$ExpandedDialog")
					|| event
						.getClassName().equals("android.widget.FrameLayout")
						|| event
						.getClassName().equals(
							"com.android.systemui.statusbar.StatusBarService$ExpandedDialog"))) {
			if (LedHelper.isSettingEnabled(this, "SCREEN_ON")) {
				Log.d("CydeRo", "Notification bar pull down, clear all notifications");
				BlinkActivity.stopAndClear(this, true);
			}

		}
		// Every event not from a Notification ends here: clicks, long clicks and selections clear
		// the LED, and anything else, such as the shade event handled above, is ignored.
		if(!LedHelper.equalsNullSafe("android.app.Notification", event.getClassName())){
			if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
					|| event.getEventType() == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED
					|| event.getEventType() == AccessibilityEvent.TYPE_VIEW_SELECTED) {
				Log.d("CydeRo", "User clicked somewhere... delete notifications!!!");
				BlinkActivity.stopAndClear(this, true);
			}
			return;
		}

		// getText() is a list, so its toString() gives the texts in brackets, e.g. "[Sender @
		// Group: hi]", which the group check in blinkForNotification searches for " @ ".
		final Notification notification = (Notification) event.getParcelableData();
		blinkForNotification(notification, event.getText().toString(),this, pkgName);
	}

	/**
	 * The first matching branch wins. The generic per-package flag applies only to packages
	 * missing from categoriesByPackage; those packages fall through to the specific rules below.
	 */
	static void blinkForNotification(Notification notification, CharSequence text, Context context, String pkgName) {
		// A package with its own enabled flag is handled here only if categoriesByPackage has no
		// entry for it; its color is read under BlinkSettings.colorKey(pkgName).
		if (LedHelper.isSettingEnabled(context, BlinkSettings.enabledStateKey(pkgName)) && !LedHelper.categoriesByPackage.containsKey(pkgName)) {
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, BlinkSettings.colorKey(pkgName)), pkgName, false);
		} else if (pkgName.equals("com.facebook.katana")
				&& LedHelper.isSettingEnabled(context, "FACEBOOK_ENABLED")) {
			BlinkActivity.showLed(context, "com.facebook.katana",
					CydeRoRootActivity.getColor(context, "com.facebook.katana"),
					"com.facebook.katana", false);
		}  else if (pkgName.equals("com.google.android.talk")
				&& LedHelper.isSettingEnabled(context, "GOOGLE_TALK_ENABLED")) {
			BlinkActivity.showLed(context, "com.google.android.talk",
					CydeRoRootActivity.getColor(context, "GOOGLE_TALK_COLOR_KEY"),
					"GOOGLE_TALK_COLOR_KEY", false);
		}  else if (pkgName.contains("socialnetworkoverview")
				&& LedHelper.isSettingEnabled(context, "SNOVIEW_ENABLED")) {
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, "socialnetworkoverview"),
					"socialnetworkoverview", false);
		}  else if (pkgName.equals("com.facebook.orca")
				&& LedHelper.isSettingEnabled(context, "FB_MESSENGER_ENABLED")) {
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, "com.facebook.orca"),
					"com.facebook.orca", false);
		} else if ((pkgName.equals("org.kman.AquaMail") || pkgName.equals("org.kman.AquaMail.UnlockerMarket"))
				&& LedHelper.isSettingEnabled(context, "org.kman.AquaMail_enabled")
				&& !Strings.isBlank(notification.tickerText)) {
			// show led only if ticker text is not empty
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, "org.kman.AquaMail"),
					"org.kman.AquaMail", false);
		} else if (pkgName.equals("com.fsck.k9")
				&& LedHelper.isSettingEnabled(context, "com.fsck.k9_enabled")
				&& !Strings.isBlank(notification.tickerText)) {
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, "com.fsck.k9"),
					"com.fsck.k9", false);
		} else if ((pkgName.equals("com.android.email") || pkgName.equals("com.google.android.email"))
				&& LedHelper.isSettingEnabled(context, "com.android.email_enabled")) {
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, "com.android.email"),
					"com.android.email", false);
		} else if (pkgName.equals("com.google.android.gm")
				&& LedHelper.isSettingEnabled(context, "GMAIL_ENABLED")) {
			BlinkActivity.showLed(context, pkgName,
					CydeRoRootActivity.getColor(context, "GMAIL_COLOR_KEY"),
					"GMAIL_COLOR_KEY", false);
		} else if (LedHelper.isSettingEnabled(context, "SMS_ENABLED") && LedHelper.isSmsApp(pkgName)) {
			// Every package isSmsApp accepts is passed to showLed under the one key SMS_COLOR_KEY
			// instead of its own name.
			BlinkActivity.showLed(context, "SMS_COLOR_KEY",
					CydeRoRootActivity.getColor(context, "SMS_COLOR_KEY"),
					"SMS_COLOR_KEY", false);
		} else if (LedHelper.isSettingEnabled(context, "SMS_ENABLED")
				&& pkgName.equals("com.jb.gosms") //$NON-NLS-1$
				) {
			// Reached only when the SMS rule above did not match; the color is the notification's
			// own ledARGB instead of a stored one.
			BlinkActivity.showLed(context, pkgName, notification.ledARGB, "com.jb.gosms", false);
		} else if (LedHelper.isSettingEnabled(context, "CALENDAR_ENABLED")
				&& LedHelper.isCalendarApp(pkgName)) {
			BlinkActivity.showLed(context, pkgName, CydeRoRootActivity.getColor(context, "CALENDAR"),
					"CALENDAR", false);
		} else if ((pkgName.equals("com.nitrodesk.droid20.nitroid")
				|| pkgName.equals("com.nitrodesk.nitroid")
				|| pkgName.equals("com.nitrodesk.honey.nitroid") || pkgName
					.equals("com.nitrodesk.touchdownpro"))
				&& LedHelper.isSettingEnabled(context, "nitrodesk_enabled")) {
			BlinkActivity.showLed(context, pkgName, notification.ledARGB,
					pkgName, false);
		} else if (pkgName.equals("com.whatsapp")) {
			// Group messages are told apart by " @ " in the event text, so exactly one of the two
			// checks below can pass, each with its own flag and key.
			boolean isGroupNotification = text != null && text.toString().contains(" @ "); // group notification
			if (isGroupNotification && LedHelper.isSettingEnabled(context, "WHATSAPP_GROUPS_ENABLED")) {
				BlinkActivity.showLed(context, "com.whatsapp.groups", CydeRoRootActivity.getColor(context, "com.whatsapp.groups"),
						"com.whatsapp.groups", false);
			}
			if (!isGroupNotification && LedHelper.isSettingEnabled(context, "WHATSAPP_ENABLED")) {
				BlinkActivity.showLed(context, "com.whatsapp", CydeRoRootActivity.getColor(context, "com.whatsapp"),
						"com.whatsapp", false);
			}
		} 
	}
}
