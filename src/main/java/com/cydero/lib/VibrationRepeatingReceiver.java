/*
 * Handles the repeating vibration alarm. Each broadcast with the matching action cancels the alarm
 * registered under the same action and request code 0. It then vibrates for the key of
 * CydeRoMainService.currentBlink. An empty activeBlinks list ends it right after the cancel.
 */
package com.cydero.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.cydero.LedHelper;
import app.cydero.Strings;

public class VibrationRepeatingReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null ||  !LedHelper.equalsNullSafe(intent.getAction(), "com.cydero.lib.vibraterepeating") )
			return;

		((AlarmManager)(context.getSystemService( Context.ALARM_SERVICE ))).cancel(
				PendingIntent.getBroadcast(context, 0, new Intent("com.cydero.lib.vibraterepeating"),PendingIntent.FLAG_UPDATE_CURRENT));
		
		if (Strings.isEmpty(CydeRoMainService.activeBlinks)){
			Log.d("CydeRo", "VibrateTimer stopped because no colors!");
			return;
		}
		
		// If colors remain but no current blink is set, the alarm stays cancelled and no vibration
		// happens.
		if (CydeRoMainService.currentBlink != null) {
			Log.d("CydeRo", "Vibrate from VibrateRepeatingReceicer!");
			BlinkActivity.vibrate(context, false, CydeRoMainService.currentBlink.key, true);
		}
	}
}
