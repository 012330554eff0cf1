/*
 * On each broadcast it receives, starts CydeRoMainService and, when the system light is being
 * overwritten, sends a black backup request through showLed so the notification light starts dark.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import app.cydero.LedHelper;

public class BootCompletedReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	Intent in = new Intent(context, CydeRoMainService.class);
    	context.startService(in);
    	if (LedHelper.isOverwriteSystemLed(context)) {
    		BlinkActivity.showLed(context, "DUMMY_LED", Color.BLACK, "DUMMY_LED", true);
    	}
    }
}
