/*
 * Forwards each posted notification, with its ticker text and package, to
 * CydeRoService.blinkForNotification. Any removed notification, not only the one that caused a
 * blink, calls BlinkActivity.stopAndClear. Null events are ignored.
 */
package com.cydero.lib;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class CydeRoNotificationService extends NotificationListenerService {

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		if (sbn != null) {
			Log.d("CydeRo", "Notification onNotificationPosted: " + sbn);
			CydeRoService.blinkForNotification(sbn.getNotification(), sbn.getNotification().tickerText, this, sbn.getPackageName());
		}
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		if (sbn != null) {
			Log.d("CydeRo", "Notification onNotificationRemoved: " + sbn);
			BlinkActivity.stopAndClear(this, true);
		}
	}

}
