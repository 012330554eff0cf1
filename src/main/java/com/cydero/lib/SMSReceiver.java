/*
 * Shows the LED for incoming SMS by passing the configured color for SMS_COLOR_KEY to
 * BlinkActivity.showLed. A null intent, any other action, or SMS support turned off per
 * BlinkActivity.isSmsEnabled ends it early.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.cydero.LedHelper;

public class SMSReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent == null || !LedHelper.equalsNullSafe(intent.getAction(), "android.provider.Telephony.SMS_RECEIVED") || !BlinkActivity.isSmsEnabled(context))
			return;
		Log.d("CydeRo", "sms from SMSReceiver");

		BlinkActivity.showLed(context, "SMS_COLOR_KEY", CydeRoRootActivity.getColor(context, "SMS_COLOR_KEY"), "SMS_COLOR_KEY", false);
	}

}
