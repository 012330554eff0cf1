package com.cydero.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GoogleMailReceiver extends BroadcastReceiver {
	public GoogleMailReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This method is called when the BroadcastReceiver is receiving
		// an Intent broadcast.
		Intent serviceIntent = new Intent(context, GoogleMailService.class);
		// Forwards the action, passes the data string as "string" and the extras as "bundle" to
		// GoogleMailService.
		serviceIntent.setAction(intent.getAction());
		serviceIntent.putExtra("string", intent.getDataString());
		serviceIntent.putExtra("bundle", intent.getExtras());
		context.startService(serviceIntent);
	}
}
