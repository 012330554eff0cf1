/*
 * Turns battery broadcasts into charging LED state. Every intent updates
 * CydeRoMainService.isCharging. A battery-changed intent that is charging or full first clears
 * both charging entries from the shared activeBlinks and resets currentBlink. It then shows at
 * most one charging color, chosen by status, percent and the two settings.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import app.cydero.ColorEntry;
import app.cydero.LedHelper;

public class BatteryChargingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            // True only for AC or USB. Any other plugged value, or a missing extra read as -1,
            // gives false. It is set before the action check, so any non-null intent updates it.
            CydeRoMainService.isCharging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_AC || intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB;

            boolean chargingEnabled = LedHelper.isSettingEnabled(context, "BATTERY_CHARGING_ENABLED");
            boolean whileCharging = LedHelper.getBoolPref(context, "BATTERY_WHILE_CHARGING_ENABLED", true);

            boolean isBatteryChanged = LedHelper.equalsNullSafe(Intent.ACTION_BATTERY_CHANGED, intent.getAction());

            if (isBatteryChanged) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                // Skips intents whose level or scale extra is missing (-1), and prevents a
                // division by zero.
                if (level >= 0 && scale > 0) {

                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);


                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {  // listen only when charging
                        // The int division truncates before the compare, so only an exact 100
                        // counts: level 199 of scale 200 gives 99 and takes the while-charging
                        // branch.
                        if (((level * 100) / scale) == 100.0) {           // fully charged
                            clearChargingColors(context);
                            if (chargingEnabled) {
                                BlinkActivity.showLed(context, "BATTERY_CHARGING_COLOR_KEY", CydeRoRootActivity.getColor(context, "BATTERY_CHARGING_COLOR_KEY"), "BATTERY_CHARGING_COLOR_KEY", false);
                            }
                        } else {
                            // Clearing first means the full and while-charging colors never stay
                            // queued together.
                            clearChargingColors(context);
                            if (whileCharging) {
                                BlinkActivity.showLed(context, "BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY", CydeRoRootActivity.getWhileChargingColor(context), "BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY", false);
                            }
                        }
                    }
                    // A FULL status shows the same full color as a 100% reading while charging,
                    // gated by chargingEnabled.
                    if (status == BatteryManager.BATTERY_STATUS_FULL) {
                        clearChargingColors(context);
                        if (chargingEnabled) {
                            BlinkActivity.showLed(context, "BATTERY_CHARGING_COLOR_KEY", CydeRoRootActivity.getColor(context, "BATTERY_CHARGING_COLOR_KEY"), "BATTERY_CHARGING_COLOR_KEY", false);
                        }
                    }
                }
            }
        }
    }



    /**
     * Resets currentBlink and drops both charging entries, whichever one is showing.
     */
    static void clearChargingColors(Context context) {
        Log.d("CydeRo", "Remove charging colors");
        CydeRoMainService.currentBlink = null;
        CydeRoMainService.activeBlinks.remove(new ColorEntry(CydeRoRootActivity.getWhileChargingColor(context), "BATTERY_CHARGING_WHILE_CHARGING_COLOR_KEY"));
        CydeRoMainService.activeBlinks.remove(new ColorEntry(CydeRoRootActivity.getColor(context, "BATTERY_CHARGING_COLOR_KEY"), "BATTERY_CHARGING_COLOR_KEY"));
    }


}
