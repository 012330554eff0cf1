/*
 * Passes true to BlinkActivity.stopAndClear for any broadcast, without checking the intent or its
 * action.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Clears the LED when triggered.
 *
 */
public class TimerLEDClearReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("CydeRo", "LED cleared from TimerLEDClearReceiver");
		BlinkActivity.stopAndClear(context, true);
	}

}
