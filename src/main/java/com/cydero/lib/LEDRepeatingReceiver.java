/*
 * Handles the repeating alarm broadcast that cycles the LED through the active blinks, showing one
 * ColorEntry from CydeRoMainService.activeBlinks per tick. When no blinks remain it clears the LED
 * and cancels the alarm.
 */
package com.cydero.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.cydero.ColorEntry;
import app.cydero.LedHelper;
import app.cydero.Strings;

public class LEDRepeatingReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent != null && LedHelper.equalsNullSafe(intent.getAction(), ACTION)) {
			if (Strings.isEmpty(CydeRoMainService.activeBlinks)) {
				BlinkActivity.stopAndClear(context, false);
				Log.d("CydeRo", "Timer stopped because no colors!");

				AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				// cancel removes only an alarm whose PendingIntent matches this one's action and
				// request code 0.
				PendingIntent ledRepeaterPendingIntent = PendingIntent.getBroadcast(context, 0,
						new Intent(LEDRepeatingReceiver.ACTION),
						PendingIntent.FLAG_UPDATE_CURRENT);
				alarmManager.cancel(ledRepeaterPendingIntent);
				return;
			}
			
			// cycle through the active blinks, one per tick
			String pkg;
			try {
				// The iterator is kept in CydeRoMainService between ticks and restarts once
				// exhausted; e.g. with two entries the ticks show first, second, first, second.
				if(CydeRoMainService.blinkIterator == null || !CydeRoMainService.blinkIterator.hasNext()){
					CydeRoMainService.blinkIterator = CydeRoMainService.activeBlinks.iterator();
				}
				
				ColorEntry entry = CydeRoMainService.blinkIterator != null ? CydeRoMainService.blinkIterator.next() : null;

				if(entry != null){
					pkg = entry.key;
					BlinkActivity.showLed(context, pkg, entry.color, pkg, false);
				}
			}catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	
	
	static final String ACTION = "com.cydero.lib.ledrepeating";
}
