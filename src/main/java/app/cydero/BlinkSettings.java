/*
 * Builds per-package preference keys by appending a package name to a fixed tag, and reads a
 * package's LED blink, vibration, sound and popup settings through LedHelper's shared preferences.
 * The blink-frequency readers fall back to a global value when the package has no entry of its
 * own. The overall frequency falls back to GLOBAL_BLINKFREQUENCY, which defaults to 3, and the
 * on/off frequencies fall back to the global blinkfrequency_on/off values, which default to 0.
 * Frequencies are stored as whole numbers, and the Millis variants multiply them by 1000.
 */
package app.cydero;

import android.content.Context;

public class BlinkSettings {

	public static final String packageNameKey(String packageName){
   	 	return "#GENERIC#_APP_PACKAGENAME__" + packageName;
   	 	
   }
   public static final String labelKey(String packageName){
   	 	return "#GENERIC#_APP_LABEL_" + packageName;
   }
	public static final String colorKey(String packageName){
		return "#GENERIC#_APP_COLOR_KEY_" + packageName;
	}
	
	/**
	 * Reads the global on-frequency, which is 0 when it was never stored, so per-app readers fall
	 * back to 0 in that case.
	 */
	private static int getBlinkFrequencyOn(Context context){
		return LedHelper.getIntPrefOrZero(context, "blinkfrequency_on");//GLOBAL Frequency
	}
	
	private static int getBlinkFrequencyOff(Context context){
		return LedHelper.getIntPrefOrZero(context, "blinkfrequency_off");//GLOBAL Frequency
	}

	/**
	 * Per-app on-frequency, falling back to the global on-frequency. getIntPref also parses the
	 * value if it was stored as a string.
	 */
	public static int getAppBlinkFrequencyOn(String packageName, Context context){
		int globalFreq = getBlinkFrequencyOn(context);
		return LedHelper.getIntPref(context, blinkFrequencyOnKey(packageName), globalFreq);
	}
	
	public static int getAppBlinkFrequencyOff(String packageName, Context context){
		int globalFreq = getBlinkFrequencyOff(context);
		return LedHelper.getIntPref(context, blinkFrequencyOffKey(packageName), globalFreq);
	}
	
	
	/**
	 * Reads the package's overall frequency (or the global one) and reports whether it equals a
	 * fixed sentinel parsed from a string. Equality is on the boxed Integer values, so only an
	 * exact match counts.
	 */
	public static boolean isCustomBlinkFrequency(String packageName, Context context){
		int custom = LedHelper.getIntPref(context, blinkFrequencyKey(packageName), getGlobalBlinkFrequency(context));
		return LedHelper.equalsNullSafe(custom, Integer.parseInt("170786"));
	}
	
	public static final String enabledStateKey(String packageName){
		return "#GENERIC#_APP_ENABLED_STATE_" + packageName;
	}
	
	
	public static String blinkFrequencyKey(String packageName){
		return "#GENERIC#_CUSTOM_NOTIFICATION_BLINK_FREQUENCY_" + packageName;
	}
	
	public static String blinkFrequencyOnKey(String packageName){
		return "#GENERIC#_CUSTOM_NOTIFICATION_BLINK_FREQUENCY_ON_" + packageName;
	}
	
	public static String blinkFrequencyOffKey(String packageName){
		return "#GENERIC#_CUSTOM_NOTIFICATION_BLINK_FREQUENCY_OFF_" + packageName;
	}
	
	
	public static String vibrationKey(String packageName){
		return "#GENERIC#_CUSTOM_NOTIFICATION_VIBRATION_KEY_" + packageName;
	}
	
	/**
	 * Defaults to 3 when GLOBAL_BLINKFREQUENCY is absent. getGlobalBlinkFrequencyMillis reads the
	 * same key and default, then scales by 1000.
	 */
	private static int getGlobalBlinkFrequency(Context context){
		return LedHelper.getIntPref(context, "GLOBAL_BLINKFREQUENCY", 3);//GLOBAL Frequency
	}
	
	public static int getGlobalBlinkFrequencyMillis(Context context){
		return LedHelper.getIntPref(context, "GLOBAL_BLINKFREQUENCY", 3) * 1000;//GLOBAL Frequency
	}
	
	/**
	 * Reads the int directly from preferences, without the string-parsing fallback that getIntPref
	 * adds.
	 */
	public static final int getAppBlinkFrequency(String packageName, Context context){
		int globalFreq = getGlobalBlinkFrequency(context);
		return LedHelper.getPrefs(context).getInt(blinkFrequencyKey(packageName), globalFreq);
	}
   	
	/**
	 * Example: with no per-app value and no global value stored, 3 * 1000 gives 3000 ms.
	 */
	public static final int getAppBlinkFrequencyMillis(String packageName, Context context){
		return getAppBlinkFrequency(packageName, context) * 1000;
	}
	
	/**
	 * Returns 0 when no vibration value is stored for the package. There is no global fallback
	 * here.
	 */
	public static int getAppVibration(String packageName, Context context){
		return LedHelper.getIntPref(context, vibrationKey(packageName), 0);
	}

	/**
	 * Returns an empty string, not null, when no sound URI is stored.
	 */
	public static String getAppSoundUri(String packageName, Context context){
		return LedHelper.getPrefs(context).getString(soundUriKey(packageName), "");
	}
	
	public static boolean isAppShowPopup(String packageName, Context context){
		return LedHelper.getBoolPref(context, showPopupKey(packageName), false);
	}


	public static String soundUriKey(String packageName){
		return "#GENERIC#_CUSTOM_NOTIFICATION_SOUND_URI_KEY_" + packageName;
	}

	public static String showPopupKey(String packageName){
		return "#GENERIC#_CUSTOM_NOTIFICATION_SHOW_POPUP_KEY_" + packageName;
	}
}
