/*
 * Clears every active blink and shows a confirmation toast whenever its broadcast arrives, such as
 * from the widget button set up in LEDWidgetProvider.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.cydero.AppResources;

public class LEDClearReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {

		BlinkActivity.stopAndClear(context, true);
		Toast.makeText(context, AppResources.String.cydero_led_cleared, Toast.LENGTH_LONG).show();
	}
}
