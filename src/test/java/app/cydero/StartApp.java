package app.cydero;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cydero.lib.CydeRoMainService;
import com.cydero.lib.CydeRoRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: opens the app as the launcher does, lets it start its service and
 * prints the main screen. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		CydeRoRootActivity activity = Robolectric.buildActivity(CydeRoRootActivity.class, launcher).setup().get();
		Intent service = shadowOf(activity.getApplication()).getNextStartedService();
		Robolectric.buildService(CydeRoMainService.class, service).create().startCommand(0, 1);
		System.out.println("Started service: " + service.getComponent().getClassName());
		System.out.println("Main screen (" + activity.getTitle() + "), * marks the state that is on:");
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) view;
		StringBuilder row = new StringBuilder();
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button) {
				row.append("  [").append(((Button) child).getText()).append(child.isEnabled() ? "]" : "*]");
			} else if (child instanceof TextView) {
				row.append(((TextView) child).getText());
			} else {
				flush(row);
				print(child);
			}
		}
		flush(row);
	}

	private static void flush(StringBuilder row) {
		if (row.length() > 0) {
			System.out.println(row);
			row.setLength(0);
		}
	}
}
