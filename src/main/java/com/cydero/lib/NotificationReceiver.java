/*
 * Stops and clears the LED through BlinkActivity.stopAndClear with true on every broadcast it
 * receives, whatever the action.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("CydeRo", "Notification deleted via notification bar");
		BlinkActivity.stopAndClear(context, true);

	}

}
