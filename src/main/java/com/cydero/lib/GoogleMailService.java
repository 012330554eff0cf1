package com.cydero.lib;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import app.cydero.ColorEntry;

public class GoogleMailService extends IntentService {
	public GoogleMailService() {
		super("GoogleMailService");
	}

	@Override
	protected void onHandleIntent(Intent workIntent) {

		if (workIntent != null && workIntent.getBundleExtra("bundle") != null && ("android.intent.action.PROVIDER_CHANGED".equals(workIntent.getAction()) || workIntent.getAction().equals(updateAction))) {
			int mailCount = workIntent.getBundleExtra("bundle").getInt("count", 0);

			int gmailColor = CydeRoRootActivity.getColor(this, "GMAIL_COLOR_KEY");

			// A rise over the last mail count shows the Gmail color, and a drop removes it under
			// both the package ID and the key ID. An equal count changes nothing.
			if (mailCount > CydeRoMainService.lastMailCount && BlinkActivity.isGmailEnabled(this))
				BlinkActivity.showLed(this, "com.google.android.gm", gmailColor, "GMAIL_COLOR_KEY", false);
			else if (CydeRoMainService.lastMailCount > mailCount) {
				Log.d("CydeRo", "Remove GMail Color");
				CydeRoMainService.blinkIterator = null;
				CydeRoMainService.activeBlinks.remove(new ColorEntry(gmailColor, "com.google.android.gm"));
				CydeRoMainService.activeBlinks.remove(new ColorEntry(gmailColor, "GMAIL_COLOR_KEY"));
			}

			// Stored for the comparison on the next broadcast.
			CydeRoMainService.lastMailCount = mailCount;
		}
	}

	static String updateAction = "com.android.mail.action.update_notification";
}
