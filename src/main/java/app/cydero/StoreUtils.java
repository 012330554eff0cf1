package app.cydero;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The edition checks. The app counts as paid only while the paid edition's package is installed
 * beside it; this build is the free edition.
 */
public class StoreUtils {

	private static final String PAID_EDITION_PACKAGE = "app.cydero.pro";

	public static boolean isPremium(Context context) {
		try {
			context.getPackageManager().getPackageInfo(PAID_EDITION_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isFullVersion(Context context) {
		return isPremium(context);
	}

	public static boolean isAdFree(Context context) {
		return isPremium(context);
	}

	/**
	 * Installed from Amazon's store, where the Google Play buy entry does not apply.
	 */
	public static boolean isAmazon(Context context) {
		return "com.amazon.venezia".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
	}

	public static boolean isBuyable(Context context) {
		return isAmazon(context);
	}
}
