/*
 * Restarts the services after a matching package broadcast by starting CydeRoMainService with a
 * Bundle whose ACTION_TO_PERFORM entry is ACTION_RESTART_SERVICES. A null intent or null data
 * returns before the substring test.
 */
package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UpgradeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// The data is the package URI; any package whose name contains "cydero" restarts the
		// services.
		if (intent == null || intent.getData() == null || !intent.getDataString().contains("cydero") )
			return;
		Intent serviceIntent = new Intent(context, CydeRoMainService.class);
		Bundle bundle = new Bundle();
		bundle.putString("ACTION_TO_PERFORM", "ACTION_RESTART_SERVICES");
		serviceIntent.putExtras(bundle);
		context.startService(serviceIntent);
		Log.d("CydeRo", "Package replaced: " + intent.getDataString());
	}
}
