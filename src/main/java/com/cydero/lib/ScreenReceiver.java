/*
 * Keeps the LED in step with the screen. On SCREEN_ON it stores the flag, snapshots
 * CydeRoMainService.activeBlinks into backupColors and, when no BlinkActivity instance exists,
 * stops and clears the LED. On SCREEN_OFF it stores the flag, then shows either
 * CydeRoRootActivity.activeColorEntry or one entry restored from that snapshot, and adds battery,
 * Bluetooth and silent-mode colors as their settings allow. activeBlinks, currentBlink,
 * backupColors and isCharging are static state shared with CydeRoMainService and the repeating
 * receivers.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.util.Log;

import app.cydero.ColorEntry;
import app.cydero.LedHelper;

public class ScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (LedHelper.equalsNullSafe(intent.getAction(), "android.intent.action.SCREEN_ON")) {
			Log.d("CydeRo", "Screen on");
			LedHelper.putBoolPref(context, "SCREEN_ON", true);
			// The backup is replaced rather than merged, and it is taken before stopAndClear runs
			// below.
			CydeRoMainService.backupColors.clear();
			CydeRoMainService.backupColors.addAll(CydeRoMainService.activeBlinks);
			if (BlinkActivity.currentInstance == null) {
				Log.d("CydeRo", "screen on and screen led off - > stopAndClearLEDStuff (backup made)");
				BlinkActivity.stopAndClear(context, false);

			} 
		}
		// This check runs for every broadcast, screen on or off: with the system LED overwritten
		// and the screen LED off, a black dummy LED is shown.
		if (LedHelper.isOverwriteSystemLed(context) && !LedHelper.isScreenLedEnabled(context))
			BlinkActivity.showLed(context, "DUMMY_LED", Color.BLACK, "DUMMY_LED", true);

		if (LedHelper.equalsNullSafe(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
			Log.d("CydeRo", "screen off");
			LedHelper.putBoolPref(context, "SCREEN_ON", false);

			// An active color entry wins; the restore, battery, Bluetooth and silent-mode steps
			// below run only when it is null.
			if (CydeRoRootActivity.activeColorEntry != null) {
				BlinkActivity.showLed(context, CydeRoRootActivity.activeColorEntry.key, CydeRoRootActivity.activeColorEntry.color, CydeRoRootActivity.activeColorEntry.key, false);
			}
			else {
				boolean isMissedCallEnabled = BlinkActivity.isMissedCallEnabled(context);

				// With missed calls enabled, the call color from settings is shown whether or not
				// the backup held a call entry, and app restores are skipped.
				if (isMissedCallEnabled) {
					Log.d("CydeRo", "Missed call restore...");
					// Each restore clears active blinks and currentBlink, shows one entry, then
					// re-adds the whole backup.
					CydeRoMainService.activeBlinks.clear();
					CydeRoMainService.currentBlink= null;

					BlinkActivity.showLed(context, "CALL_COLOR_KEY", CydeRoRootActivity.getColor(context, "CALL_COLOR_KEY"), "CALL_COLOR_KEY", false);
					CydeRoMainService.activeBlinks.addAll(CydeRoMainService.backupColors);
				}
				if (!isMissedCallEnabled && LedHelper.getBoolPref(context, "SCREEN_ON_APPS_SUPPORT_KEY", true))
					if (CydeRoMainService.backupColors.contains(new ColorEntry(0, "com.whatsapp"))) {
						Log.d("CydeRo", "Whatsapp restore...");
						CydeRoMainService.activeBlinks.clear();					
						CydeRoMainService.currentBlink= null;

						BlinkActivity.showLed(context, "com.whatsapp", CydeRoRootActivity.getColor(context, "com.whatsapp"), "com.whatsapp", false);
						CydeRoMainService.activeBlinks.addAll(CydeRoMainService.backupColors);
					}
					else if (CydeRoMainService.backupColors.contains(new ColorEntry(0, "com.whatsapp.groups"))) {
						Log.d("CydeRo", "Whatsapp groups restore...");
						CydeRoMainService.activeBlinks.clear();
						CydeRoMainService.currentBlink= null;

						BlinkActivity.showLed(context, "com.whatsapp.groups", CydeRoRootActivity.getColor(context, "com.whatsapp.groups"), "com.whatsapp.groups", false);
						CydeRoMainService.activeBlinks.addAll(CydeRoMainService.backupColors);
					}					
					else {
						// restores the first SMS or messaging app entry from the backup
						for (ColorEntry ce:CydeRoMainService.backupColors) {
							if (LedHelper.isSmsApp(ce.key)) {
								Log.d("CydeRo", "SMS restore...");

								CydeRoMainService.activeBlinks.clear();
								CydeRoMainService.currentBlink= null;

								BlinkActivity.showLed(context, "SMS_COLOR_KEY", CydeRoRootActivity.getColor(context, "SMS_COLOR_KEY"), "SMS_COLOR_KEY", false);
								CydeRoMainService.activeBlinks.addAll(CydeRoMainService.backupColors);
								break;
							}
							else if (LedHelper.isMessagingApp(ce.key)) {
								Log.d("CydeRo", "Delayed app restore...");
								CydeRoMainService.activeBlinks.clear();
								CydeRoMainService.currentBlink= null;
								// A messaging app keeps the color stored in its backup entry.
								BlinkActivity.showLed(context, ce.key, ce.color, ce.key, false);
								CydeRoMainService.activeBlinks.addAll(CydeRoMainService.backupColors);
								break;
							}
						}
					}

				boolean batteryChargingEnabled = LedHelper.isSettingEnabled(context, "BATTERY_CHARGING_ENABLED");
				boolean batteryWhileChargingEnabled = LedHelper.getBoolPref(context, "BATTERY_WHILE_CHARGING_ENABLED", true);

				if (CydeRoMainService.isCharging) {
			        // Registering a null receiver for the sticky battery broadcast returns its
			        // latest intent without subscribing.
			        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			        if (batteryIntent!=null) {
				        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			        	// Integer arithmetic: level 85 of scale 100 gives 85, and 199 of 200 gives
			        	// 99, so a reading just under full still counts as below full.
			        	float percentage = 100 * level / scale;

						// At full charge only the charging color is shown, and only if enabled;
						// below full the while-charging color is used, its setting defaulting to
						// true.
						if (percentage == 100.0) {
							if (batteryChargingEnabled) {
								BlinkActivity.showLed(context, "BATTERY_CHARGING_COLOR_KEY", CydeRoRootActivity.getColor(context, "BATTERY_CHARGING_COLOR_KEY"), "BATTERY_CHARGING_COLOR_KEY", false);
							}
						}
						else if (batteryWhileChargingEnabled){
							BlinkActivity.showLed(context, "BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY", CydeRoRootActivity.getWhileChargingColor(context), "BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY", false);
						}
			        }
				}
				if (!CydeRoMainService.isCharging) {
					BatteryChargingReceiver.clearChargingColors(context);
				}

				if (BlinkActivity.isBluetoothEnabled(context))
					BlinkActivity.showLed(context, "BLUETOOTH_COLOR_KEY", CydeRoRootActivity.getColor(context, "BLUETOOTH_COLOR_KEY"), "BLUETOOTH_COLOR_KEY", false);
				if (LedHelper.getBoolPref(context, "LED_SILENT_MODE_ENABLED", false) ){
					AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					// Any ringer mode other than normal, such as vibrate or silent, shows the
					// silent-mode color.
					if (audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
						BlinkActivity.showLed(context, "LED_SILENT_MODE", CydeRoRootActivity.getColor(context, "LED_SILENT_MODE"), "LED_SILENT_MODE", false);
					}
				}
			}
		}
	}
}
