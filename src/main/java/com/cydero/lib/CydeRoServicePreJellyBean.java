package com.cydero.lib;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityEvent;

/**
 * Sets its event filter in code when the service connects.
 */
public class CydeRoServicePreJellyBean extends CydeRoService {

	@Override
	protected void onServiceConnected() {
		// Set the type of events that this service wants to listen to. Others
		// won't be passed to this service.
		AccessibilityServiceInfo info = new AccessibilityServiceInfo();
		// Only notification state changes are delivered, so the shade and click handling in the
		// base class never runs here.
		info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
		// Events of one type arriving within 120 ms are combined before delivery.
		info.notificationTimeout = 120;
		this.setServiceInfo(info);
	}
}
