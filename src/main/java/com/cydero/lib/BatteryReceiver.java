package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.cydero.LedHelper;

/**
 * receives battery change broadcasts
 * and shows LED notification when the battery is low
 */

public class BatteryReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			boolean isActionBatteryChanged = LedHelper.equalsNullSafe(Intent.ACTION_BATTERY_CHANGED, intent.getAction());

			if (isActionBatteryChanged && BlinkActivity.isBatteryEnabled(context)) {
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

				// Skips intents with missing extras; scale > 0 also rules out division by zero.
				if (level >= 0 && scale > 0) {
					int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);

					// The division is done in int before widening, so the percent is truncated:
					// level 19 of scale 200 gives 9.
					double batteryLevel = (level * 100) / scale;
					double lowBatteryLimit = LedHelper.getLongPref(context, "LOW_BATTERY_LIMIT_KEY", 10L);
					// The limit is strict and defaults to 10. Only the CHARGING status suppresses
					// the alert.
					if (batteryLevel < lowBatteryLimit && status != BatteryManager.BATTERY_STATUS_CHARGING) {
						BlinkActivity.showLed(context, "BATTERY_COLOR_KEY", CydeRoRootActivity.getColor(context, "BATTERY_COLOR_KEY"), "BATTERY_COLOR_KEY", false);
					}
				}
			}
		}
	}
}
