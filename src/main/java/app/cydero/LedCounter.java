package app.cydero;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.cydero.lib.BlinkActivity;
import com.cydero.lib.CydeRoRootActivity;

/**
 * Observes the Google Talk chats provider. Each change is counted, and while Google Talk is
 * enabled it shows the Google Talk LED.
 */
public class LedCounter extends ContentObserver {

	public static volatile int count = 0;

	private final Context context;

	public LedCounter(Context context) {
		super(new Handler());
		this.context = context;
	}

	@Override
	public void onChange(boolean selfChange) {
		count++;
		if (BlinkActivity.isGoogleTalkEnabled(context)) {
			BlinkActivity.showLed(context, "com.google.android.talk",
					CydeRoRootActivity.getColor(context, "GOOGLE_TALK_COLOR_KEY"),
					"GOOGLE_TALK_COLOR_KEY", false);
		}
	}
}
