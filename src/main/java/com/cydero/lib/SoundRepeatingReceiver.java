/*
 * Handles the repeating sound alarm. Each broadcast with the matching action first cancels the
 * alarm whose PendingIntent has the same action and request code 0, then plays the sound for
 * CydeRoMainService.currentBlink. When activeBlinks is empty it returns after the cancel without
 * playing.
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

public class SoundRepeatingReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !LedHelper.equalsNullSafe(intent.getAction(), "com.cydero.lib.soundrepeating") )
			return;

		((AlarmManager)(context.getSystemService( Context.ALARM_SERVICE ))).cancel(
				PendingIntent.getBroadcast(context, 0, new Intent("com.cydero.lib.soundrepeating"),PendingIntent.FLAG_UPDATE_CURRENT));
		
		if (Strings.isEmpty(CydeRoMainService.activeBlinks)) {
			Log.d("CydeRo", "SoundTimer stopped because no colors!");
			return;
		}
		// With blinks present but no current blink, the alarm stays cancelled and nothing plays.
		if (CydeRoMainService.currentBlink != null) {
			Log.d("CydeRo", "Play sound from SoundRepeatingReceicer!");
			BlinkActivity.playSound(context, false, CydeRoMainService.currentBlink.key, true);

		}
	}
}
