/*
 * Shows notification colors either through the notification light or as a full-screen activity
 * that draws colored circles or app icons. showLed is the entry point. It records each color in
 * the static state of CydeRoMainService (activeBlinks, currentBlink, the sound and vibration
 * counters), drops requests the screen state rules out, starts the repeat timer and an optional
 * timeout alarm for the first color, and then hands off to dispatchLed. stopAndClear undoes all of
 * it and finishes the screen activity. In the activity, onCreate sets up the window and onResume
 * rebuilds the screen, while leaving the activity or losing focus clears everything.
 */
package com.cydero.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.List;
import java.util.Random;

import app.cydero.AppResources;
import app.cydero.BlinkSettings;
import app.cydero.ColorEntry;
import app.cydero.LedCounter;
import app.cydero.LedHelper;
import app.cydero.Strings;

public class BlinkActivity extends Activity {

	/**
	 * The running screen activity, set in onCreate and onResume and nulled in stopAndClear;
	 * showLed treats null as "no screen LED showing".
	 */
	static BlinkActivity currentInstance;
	/**
	 * Mirrors the last onWindowFocusChanged value; showLed drops new colors while an instance
	 * exists without focus.
	 */
	protected static boolean hasFocus = false;
	
	/**
	 * View IDs of up to nine extra images that setupScreen fills with the other active colors; the
	 * array length caps how many appear.
	 */
	private static int imgIds[] = new int[] {AppResources.Id.image1, AppResources.Id.image2
		, AppResources.Id.image3, AppResources.Id.image4
		, AppResources.Id.image5, AppResources.Id.image6
		, AppResources.Id.image7, AppResources.Id.image8, AppResources.Id.image9};

	/**
	 * True only when the setting is on and the service also reports a missed call.
	 */
	static boolean isMissedCallEnabled(Context context)
	{
		return LedHelper.isSettingEnabled(context, "IS_MISSED_CALL_ENABLED_KEY") && CydeRoMainService.hasMissedCall(context);
	}
	
	
	static boolean isSmsEnabled(Context context) {
		return LedHelper.isSettingEnabled(context, "SMS_ENABLED");
	}
	
	static boolean isBatteryEnabled(Context context) {
		return LedHelper.isSettingEnabled(context, "BATTERY_ENABLED");
	}
	
	public static boolean isGoogleTalkEnabled(Context context) {
		return LedHelper.isSettingEnabled(context, "GOOGLE_TALK_ENABLED");
	}
	
	static boolean isGmailEnabled(Context context) {
		return LedHelper.isSettingEnabled(context, "GMAIL_ENABLED");
	}
	
	/**
	 * Gives false when the adapter is null, when Bluetooth is off, or when the query throws, after
	 * printing the exception.
	 */
	static boolean isBluetoothEnabled(Context context) {
		boolean result = false;
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			result = LedHelper.isSettingEnabled(context, "BLUETOOTH_ENABLED") && adapter != null && adapter.isEnabled();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Black is the "off" request: it passes the enable and night-mode gate and both ignore checks,
	 * is never added to activeBlinks, and still goes to dispatchLed to darken the light. isBackup
	 * true always routes to the notification light.
	 */
	public static void showLed(Context context, String appPackName, int color, String genericID, boolean isBackup)
	{
		ColorEntry colorEntry = new ColorEntry(color, genericID);
		
		boolean isBlack = Color.BLACK == color;
		
		// Black never becomes currentBlink, so the last real color stays recorded.
		if (!isBlack)
			CydeRoMainService.currentBlink = colorEntry;
		
		// A running blink test passes the gate even when the app is disabled or night mode is on.
		boolean isTestRunning = CydeRoRootActivity.activeBlinkTest != null;
		
		// && binds before ||, so this reads (not night mode and enabled) or test running or black;
		// anything else stops and clears all state.
		if (!LedHelper.isNightModeActive(context) && LedHelper.getBoolPref(context, "CYDERO_ENABLED_KEY", true) 
				|| isTestRunning || isBlack) {
			boolean useScreenLed = LedHelper.isScreenLedEnabled(context);
			
			// Relies on ColorEntry equality, so a color that is already active is neither re-added
			// nor announced again by toast.
			boolean isNewBlink = !CydeRoMainService.activeBlinks.contains(colorEntry);
			try {
				// The toast appears only for a color's first appearance, with SCREEN_ON set, no
				// screen LED running and the app's popup setting on.
				if (isNewBlink && LedHelper.isSettingEnabled(context, "SCREEN_ON") && currentInstance == null && BlinkSettings.isAppShowPopup(genericID, context)) {
					try {
						String appName;
						// SMS apps get a fixed label, and other apps get their installed label; an
						// unknown package throws, and the toast is skipped.
						if (LedHelper.isSmsApp(appPackName))
							appName = context.getText(AppResources.String.sms).toString();
						else {
							PackageManager pacMan = context.getApplicationContext().getPackageManager();
							appName = pacMan.getApplicationInfo(appPackName, PackageManager.GET_META_DATA).loadLabel(pacMan).toString();
						}
						Toast.makeText(context.getApplicationContext(), appName + ": " + context.getText(AppResources.String.new_notification), Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						// the popup is only a hint, failures are ignored
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// With SCREEN_ON set and no screen LED running, a real color ends here after the
			// optional toast: currentBlink was already set above, but nothing joins activeBlinks
			// or is shown.
			if (!isBlack && !isTestRunning && LedHelper.isSettingEnabled(context, "SCREEN_ON") && currentInstance == null) {
				Log.d("CydeRo", "showLED ignored because screen on and screen led not running!");
				return;
			}
			
			// A screen LED that lost focus also triggers stopAndClear from onWindowFocusChanged,
			// so new colors are not shown on top of it.
			if (!isBlack && !isTestRunning && currentInstance != null && !BlinkActivity.hasFocus) {
				Log.d("CydeRo", "showLED ignored because screen led is on and has no focus!");
				return;
			}
			
			if (!isBlack) {
				// Only the first color starts the repeating LED timer and the timeout alarm; later
				// colors join the cycle already running.
				if (CydeRoMainService.activeBlinks.size() == 0) {
					Log.d("CydeRo", "Timer started for first color!");
					LedHelper.startLedRepeating(context);
		
					// LED_TIMEOUT is in minutes and 0 disables it; for example 15 gives 15 * 1000
					// * 60 = 900000 ms after now.
					long periodMin = LedHelper.getLongPref(context, "LED_TIMEOUT", 0L);
					if (periodMin > 0 && !CydeRoMainService.ignoreNotifications) {
						
						AlarmManager alarmManager = (AlarmManager) context.getSystemService(
								Context.ALARM_SERVICE);
						
						Intent intent = new Intent(context, TimerLEDClearReceiver.class);
						// A fixed request code with FLAG_UPDATE_CURRENT yields the same
						// PendingIntent each time, so setting it again replaces the earlier alarm
						// instead of adding one.
						PendingIntent alarmIntent = PendingIntent.getBroadcast(context, -1, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);
						long alarmTimeInMillis = periodMin * 1000 * 60 + System.currentTimeMillis();
						alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTimeInMillis, alarmIntent);
						Log.d("CydeRo", "Setup alarm for timeout at time: " + alarmTimeInMillis);
					}
				}
				
				if (isNewBlink) {
					// Dropping the iterator before the add makes the service start a fresh pass
					// over the changed activeBlinks.
					CydeRoMainService.blinkIterator = null;
					Log.d("CydeRo", "add Color " + color);
					CydeRoMainService.activeBlinks.add(colorEntry);
					CydeRoMainService.currentBlink = colorEntry;
					// hasVibrated and hasPlayedSound gate vibrate and playSound, and vibrationCount
					// and soundCount count their repeats. Clearing them lets the new color vibrate
					// and sound again.
					CydeRoMainService.hasVibrated = false;
					CydeRoMainService.soundCount = 0;
					CydeRoMainService.vibrationCount = 0;
					CydeRoMainService.hasPlayedSound = false;
				}
				
			}
				
			// Black also reaches this point, so switching off uses the same screen-or-notification
			// routing as a color.
			dispatchLed(context, appPackName, color, genericID, isBackup, isBlack, useScreenLed);
		} else {
			// Stops everything with isTimeout true, which also empties blinkQueue.
			stopAndClear(context, true);
		}
	}

	/**
	 * Drives the notification light by posting notification 10052009 with the color and timing,
	 * then vibrates and plays sound itself unless SCREEN_ON is set.
	 */
	protected static void showNotificationLed(Context context, int color, String genericID, boolean isBlack, String appPackName) {
		boolean isCustomBlinkFrequency = BlinkSettings.isCustomBlinkFrequency(genericID, context);
		int blinkFrequencyMillis = BlinkSettings.getAppBlinkFrequencyMillis(genericID, context);
		
		Log.d("CydeRo", "isBlack: " + isBlack + ", color: " + color + ", isCustomBlink: " + isCustomBlinkFrequency + ", blinkFrequeny: " + blinkFrequencyMillis);
		
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context).setAutoCancel(false).setWhen(System.currentTimeMillis());

		// A custom frequency supplies separate on and off times; otherwise one value serves both,
		// so 500 means 500 ms on and 500 ms off.
		builder.setLights(color, isCustomBlinkFrequency ? BlinkSettings.getAppBlinkFrequencyOn(genericID, context) : blinkFrequencyMillis
				, isCustomBlinkFrequency ? BlinkSettings.getAppBlinkFrequencyOff(genericID, context) : blinkFrequencyMillis);
		
		try {
			Intent notificationIntent = new Intent(context, CydeRoRootActivity.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
	
	        builder.setContentIntent(intent);
		} catch (Exception e) {
		}

		// Title, text and grey icon are set only when LedHelper reports reasons the app is
		// disabled, joined with "/".
		if (LedHelper.getBoolPref(context, "SHOW_STATUS_ICON_KEY", true)) {
			List<String> disableReasons = LedHelper.getDisabledReasons(context);
			if (!Strings.isEmpty(disableReasons)) {
				builder.setContentText(Strings.joinQuoted(disableReasons, "/", ""));
				builder.setContentTitle(context.getText(AppResources.String.app_name));
				builder.setSmallIcon(AppResources.Drawable.ic_launcher_grey);
			}
		}

        // When the system light is not being overwritten, the old notification is cancelled first,
        // so the new one starts its light afresh.
        if (!LedHelper.isOverwriteSystemLed(context))
        	notificationManager.cancel(10052009);
        
        // For a real color, a black notification (1 ms on, 0 ms off) is posted under the same ID
        // before the real one, so the light changes color instead of keeping the old one.
        if (!isBlack && LedHelper.isResetLedColor(context)) {
			Notification resetNotification = new Notification();
			resetNotification.ledARGB = Color.BLACK;
			resetNotification.ledOffMS = 0;
			resetNotification.ledOnMS = 1;
			resetNotification.flags = Notification.FLAG_SHOW_LIGHTS;

			notificationManager.notify(10052009, resetNotification);
        }
        
        // The delete intent broadcasts to NotificationReceiver when the user dismisses the
        // notification.
        Intent intent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		builder.setDeleteIntent(pendingIntent);
        
        Notification notification = builder.build();
			
		// Frequency 0 or black replaces the builder's timing with a steady light: 1 ms on and 0 ms
		// off, or 50000 on and 1 off on the model LedHelper checks for. For black this keeps the
		// light dark. flags is overwritten, so only FLAG_SHOW_LIGHTS remains.
		if (blinkFrequencyMillis == 0 || isBlack) {
			boolean isNexus = LedHelper.isNexus5();
			
			notification.ledOffMS = isNexus ? 1 : 0;
			notification.ledOnMS = isNexus ? 50000 : 1;
			notification.flags = Notification.FLAG_SHOW_LIGHTS;
		}

		Log.d("CydeRo", "show hardware led for packname '" + appPackName + "' (genericID: '" + genericID + "') with color " + color);
		notificationManager.notify(10052009, notification);

		// With SCREEN_ON set, sound and vibration are left to the screen activity, whose onCreate
		// schedules them.
		if (!LedHelper.isSettingEnabled(context, "SCREEN_ON")) {
			vibrate(context, isBlack, genericID, false);
	
			playSound(context, isBlack, genericID, false);
		}
	}
	
	/**
	 * Sound plays only in normal ringer mode and once per new color, guarded by hasPlayedSound
	 * unless in test mode. It plays at most the repeat-count setting (default 3) times, counted in
	 * soundCount.
	 */
	static void playSound(Context context, boolean isBlack, String genericID, boolean isTestMode) {
		String audioUri = BlinkSettings.getAppSoundUri(genericID, context);
		
		if ((!CydeRoMainService.hasPlayedSound || isTestMode) && !isBlack && !Strings.isBlank(audioUri)) {
			AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			
			int ringerMode = audio.getRingerMode();
			
			// hasPlayedSound is set even when the count is used up, so the next call skips until
			// something resets it. With a limit of 3, calls 1 to 3 play and schedule repeating;
			// after that, repeating receives -1L.
			if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
				CydeRoMainService.hasPlayedSound = true;
				
				if (CydeRoMainService.soundCount < LedHelper.getIntPref(context, "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_SOUND_COUNT_KEY", 3)) {
					long lSoundRepeating = LedHelper.getLongPref(context, "GLOBAL_NOTIFICATION_REPEAT_SOUND_KEY", 0L);
					LedHelper.startSoundRepeating(context, lSoundRepeating);
					
					Log.d("CydeRo", "Plays audio: " + audioUri);
					CydeRoMainService.playSound(context, audioUri);
					CydeRoMainService.soundCount++;
				} else
					LedHelper.startSoundRepeating(context, -1L);
			}
		}
	}
	
	/**
	 * Vibration works like playSound, using hasVibrated and vibrationCount. It runs in every
	 * ringer mode except silent, and a setting of 0 disables it.
	 */
	static void vibrate(Context context, boolean isBlack, String genericID, boolean isTestMode) {
		int vibVal = BlinkSettings.getAppVibration(genericID, context);
		
		if ((!CydeRoMainService.hasVibrated || isTestMode) && !isBlack && vibVal != 0) {
		
			AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			
			int ringerMode = audio.getRingerMode();
			
			// Vibrate and silent ringer modes differ here: vibrate mode still vibrates, silent
			// does not.
			if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
				CydeRoMainService.hasVibrated = true;
				if (CydeRoMainService.vibrationCount < LedHelper.getIntPref(context, "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_SOUND_COUNT_KEY", 3)) {
					long lVibrationRepeating = LedHelper.getLongPref(context, "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_KEY", 0L);
					LedHelper.startVibrateRepeating(context, lVibrationRepeating);
					//Start the vibration 
					long[] pattern = getVibrationPattern(vibVal);
					
					Vibrator vibrator = (Vibrator) context.getSystemService(
							Context.VIBRATOR_SERVICE);
					// A repeat index of -1 plays the pattern once.
					vibrator.vibrate(pattern, -1);
					CydeRoMainService.vibrationCount++;
				} else
					LedHelper.startVibrateRepeating(context, -1L);
			}
		}
	}

	/**
	 * Maps modes 1 to 6 to arrays of an initial delay followed by alternating vibrate and pause
	 * times; any other value keeps the default, which equals mode 1. For example, mode 3 vibrates
	 * 750 ms, pauses 250, vibrates 750 and pauses 250.
	 */
	private static long[] getVibrationPattern(int vibrationMode) {
		long[] pattern = {0, 100, 200, 300};
		
		switch (vibrationMode) {
			case 1:
				pattern = new long[] {0, 100, 200, 300};
				break;
			case 2:
				pattern = new long[] {0, 300, 200, 300, 200};
				break;
			case 3:
				pattern = new long[] {0, 750, 250, 750, 250};
				break;
			case 4:
				pattern = new long[] {0, 100, 100, 100, 100};
				break;
			case 5:
				pattern = new long[] {0, 50, 50, 0, 0};
				break;
			case 6:
				pattern = new long[] {0, 750, 750, 750, 750};
				break;
		}

		return pattern;
	}
	
	/**
	 * NEW_TASK lets this start from a service or receiver context; the color and package travel as
	 * extras that setupScreen reads.
	 */
	protected static void showScreenLed(Context context, int color, String genericID, boolean isBlack, String appPackName) {

		Intent intent = new Intent(context, BlinkActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("COLOR_KEY", color);
		intent.putExtra("appPackName", appPackName);
		context.startActivity(intent);
		
		Log.d("CydeRo", "show screen led for packname '" + appPackName + "' with color " + color);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the new intent so onResume's setupScreen(getIntent()) uses the new color instead
		// of the one from creation.
		setIntent(intent);
		super.onNewIntent(intent);
	}
	
	/**
	 * Created in onCreate; it runs the delayed sound and vibration and the brightness update.
	 */
	public Handler handler;
	
	/**
	 * Order matters: the black request is sent while state is still set, then the lists, the
	 * activity, the player and the counters are cleared. isTimeout true also empties blinkQueue.
	 */
	static void stopAndClear(Context context, boolean isTimeout) {
		Log.d("CydeRo", "stopAndClearLEDStuff witch backup " + isTimeout);
		LedCounter.count = 0;
		
		if (LedHelper.isOverwriteSystemLed(context))
			showLed(context, "DUMMY_LED", Color.BLACK, "DUMMY_LED", true);
		
		if (isTimeout)
			CydeRoMainService.blinkQueue.clear();
		CydeRoMainService.activeBlinks.clear();
		CydeRoMainService.blinkIterator = null;
		CydeRoMainService.currentBlink = null;
		
		// Nulling after finish makes later showLed calls see no screen LED.
		if (BlinkActivity.currentInstance != null) {
			BlinkActivity.currentInstance.finish();
			BlinkActivity.currentInstance = null;
		}

		CydeRoMainService.releasePlayer();
		
		CydeRoMainService.hasVibrated = false;
		CydeRoMainService.hasPlayedSound = false;
		CydeRoMainService.vibrationCount = 0;
		CydeRoMainService.soundCount = 0;
	}

	protected static void dispatchLed(Context context, String appPackName,
			int color, String genericID, boolean isBackup, boolean isBlack,
			boolean useScreenLed) {
		// Backup requests always use the notification light, even when the screen LED is enabled.
		if (useScreenLed && !isBackup) {
			showScreenLed(context, color, genericID, isBlack, appPackName);
			
		} else {
		
			showNotificationLed(context, color, genericID, isBlack, appPackName);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		
		// Only an activity created while no instance exists schedules sound and vibration, one
		// second later; currentInstance is set just below, so a new activity created while one
		// exists skips this. appPackName serves as the genericID.
		if (currentInstance == null) {
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Intent in = BlinkActivity.this.getIntent();

					if (in != null && in.getExtras() != null) {
						String appPackName = in.getExtras().getString("appPackName");

						vibrate(BlinkActivity.this.getApplicationContext(), false, appPackName, false);
			
						playSound(BlinkActivity.this.getApplicationContext(), false, appPackName, false);
					}
				}
			}, 1000);
		}
		
		currentInstance = this;
		
		// requestWindowFeature must come before setContentView. The flags wake the screen, show it
		// over the lock screen and keep it on.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Intent in = this.getIntent();
		
		// The layout is inflated only when the launch intent carries extras.
		if (in != null && in.getExtras() != null)
			setContentView(AppResources.Layout.blink);
	}
	
	/**
	 * The preference is a percentage that defaults to 5; for example 40 becomes 0.4 of full
	 * brightness.
	 */
	private Runnable brightnessUpdater = new Runnable() {
		
		@Override
		public void run() {
			final WindowManager.LayoutParams params = getWindow().getAttributes();
			params.screenBrightness = LedHelper.getIntPref(BlinkActivity.this, "LED_SCREEN_BRIGHTNESS_PREFERENCE_KEY", 5) / 100f;
			getWindow().setAttributes(params);
		}
	};

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	void setupScreen(Intent intent) {

		final String appPackName = intent.getExtras().getString("appPackName");
		final int color = intent.getExtras().getInt("COLOR_KEY");
		
		// The "DUMMY" off time, or the global frequency, sets the fade duration for every image; 0
		// disables the animation.
		int timerValueMillis = BlinkSettings.isCustomBlinkFrequency("DUMMY", this) ? BlinkSettings.getAppBlinkFrequencyOff("DUMMY", this) : BlinkSettings.getGlobalBlinkFrequencyMillis(this);
		
		if (LedHelper.isSettingEnabled(this, "USE_LANDSCAPE_KEY")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		ImageView imageView = (ImageView) findViewById(AppResources.Id.image0);
		
		int ledSize = LedHelper.getIntPrefOrZero(this, "SIZE_SCREEN_LED_KEY");

		// color -2 shows the app icon instead of a colored led
		Bitmap iconOrLed = color == -2 ? CydeRoRootActivity.loadAppIcon(appPackName, ledSize, this) : CydeRoRootActivity.createColorCircle(color, ledSize, this);
		// Falls back to a colored circle when no icon loads, as the extra images do.
		if (iconOrLed == null)
			iconOrLed = CydeRoRootActivity.createColorCircle(color, ledSize, this);
		imageView.setImageBitmap(iconOrLed);
		
		// Each position string maps to a gravity; an unknown value leaves the layout's gravity as
		// it is.
		String ledPosition = LedHelper.getLedPosition(this);
		
		Display display = getWindowManager().getDefaultDisplay(); 
		
		int width = display.getWidth();
		int height = display.getHeight();
		
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
		if ("DOWN".equals(ledPosition))
			layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		else if ("UP".equals(ledPosition))
			layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		else if ("CENTER".equals(ledPosition))
			layoutParams.gravity = Gravity.CENTER;
		else if ("LEFT_TOP".equals(ledPosition))
			layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		else if ("RIGHT_TOP".equals(ledPosition))
			layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
		else if ("LEFT_BOTTOM".equals(ledPosition))
			layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		else if ("RIGHT_BOTTOM".equals(ledPosition))
			layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		else if ("RANDOM".equals(ledPosition)) {
			// RANDOM pins to the top-left with margins inside the free space; for example width
			// 1080 with a 200 px bitmap gives a leftMargin of 0 to 879.
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			int leftMarginRange = width - iconOrLed.getWidth();
			layoutParams.leftMargin = new Random().nextInt(leftMarginRange);
			int topMarginRange = height - iconOrLed.getHeight();
			layoutParams.topMargin = new Random().nextInt(topMarginRange);
			imageView.setLayoutParams(layoutParams);
		}
		
		// The clock goes at a random point that keeps 100 px from the right and bottom edges.
		if (LedHelper.isSettingEnabled(this, "SHOW_TIME_KEY")) {
			final TextView timeText = (TextView) findViewById(AppResources.Id.clockText);
			layoutParams = (FrameLayout.LayoutParams) timeText.getLayoutParams();
			timeText.setText(LedHelper.getTimeFormat().format(new Date()));
			layoutParams.leftMargin = new Random().nextInt(width - 100);
			layoutParams.topMargin = new Random().nextInt(height - 100);
			timeText.setLayoutParams(layoutParams);
		}
		
		if (LedHelper.isSettingEnabled(this, "SHOW_BATTERY_STASTS_KEY")) {

			// Registering a null receiver only returns the sticky battery intent; nothing stays
			// registered.
			Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		    
		    if (batteryIntent != null) {
			    int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			    int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

			    // The percentage is computed in int before widening, so level 87 on scale 100
			    // gives 87.
			    double batteryPct = level * 100 / scale;

				final TextView batteryText = (TextView) findViewById(AppResources.Id.batteryText);
				layoutParams = (FrameLayout.LayoutParams) batteryText.getLayoutParams();
				batteryText.setText(((int) batteryPct) + "%");
				layoutParams.leftMargin = new Random().nextInt(width - 100);
				layoutParams.topMargin = new Random().nextInt(height - 100);
				batteryText.setLayoutParams(layoutParams);
		    }
		}
		
		// Other colors appear only when more than one is active and the setting is on. The entry
		// whose key matches appPackName is skipped, and images fill in imgIds order until all nine
		// are used or a view is missing.
		if (CydeRoMainService.activeBlinks.size() > 1) {
			if (LedHelper.getBoolPref(this, "SHOWS_ALL_NOTIFICATIONS_KEY", true)) {
				int counter = 0;			
				for(ColorEntry colorEntry : CydeRoMainService.activeBlinks) {
					if (LedHelper.equalsNullSafe(colorEntry.key, appPackName))
						continue;
					
					if (counter > imgIds.length - 1)
						break;
					
					ImageView ledImageView = (ImageView) findViewById(imgIds[counter]);
					if (ledImageView != null) {
						layoutParams = (FrameLayout.LayoutParams) ledImageView.getLayoutParams();
						// The main color being -2 decides whether every extra image shows an app
						// icon or a circle.
						Bitmap bitmap = color == -2 ? CydeRoRootActivity.loadAppIcon(colorEntry.key, ledSize, this) : CydeRoRootActivity.createColorCircle(colorEntry.color, ledSize, this);
						if (bitmap == null)
							bitmap = CydeRoRootActivity.createColorCircle(colorEntry.color, ledSize, this);
						ledImageView.setImageBitmap(bitmap);
						layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
						layoutParams.leftMargin = new Random().nextInt(width - bitmap.getWidth());
						layoutParams.topMargin = new Random().nextInt(height - bitmap.getHeight());
						ledImageView.setLayoutParams(layoutParams);
						// Each image fades from opaque to transparent over timerValueMillis and
						// restarts endlessly.
						if (timerValueMillis > 0) {
							Animation anim = new AlphaAnimation(1.0f, 0.0f);
							anim.setDuration(timerValueMillis);
							anim.setRepeatCount(Animation.INFINITE);
							ledImageView.startAnimation(anim);
						}
						counter++;
					} else
						break;
				}
			}
		}
		
		if (timerValueMillis > 0) {
			Animation anim = new AlphaAnimation(1.0f, 0.0f);
			anim.setDuration(timerValueMillis);
			anim.setRepeatCount(Animation.INFINITE);
			imageView.startAnimation(anim);
		}
		
		View parentView = findViewById(AppResources.Id.mainView);
		
		// Low-profile mode dims the system bars and exists from API level 11.
		if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB) {
			parentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	@Override
	protected void onResume() {
		// Removing the pending update first keeps one brightness update queued, one second after
		// each resume.
		if (handler != null && brightnessUpdater != null) {
			handler.removeCallbacks(brightnessUpdater);
			handler.postDelayed(brightnessUpdater, 1000);
		}
		
		currentInstance = this;
		
		super.onResume();
		
		// Runs on every resume, so positions are randomized again and the views refreshed.
		setupScreen(getIntent());
	}
	
	@Override
	protected void onUserLeaveHint() {
		// Leaving the activity, for example by Home, clears everything, including blinkQueue.
		stopAndClear(this, true);
		
		super.onUserLeaveHint();
	}
	
	@Override
	public void onBackPressed() {
		// When the back button is disabled, it is ignored unless a blink test is running.
		boolean disabledBackButton = LedHelper.getBoolPref(this, "DISABLE_BACK_BUTTON_ON_SCREEN_KEY", false);
			
		if (!disabledBackButton || CydeRoRootActivity.activeBlinkTest != null) {
			stopAndClear(this, true);
			super.onBackPressed();
		}
	}

	@Override
	public void finish() {
		Log.d("CydeRo", "BlinkActivity finished");
		super.finish();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.d("CydeRo", "Screen led has focus: " + hasFocus);
		// Any focus loss clears the active colors but keeps blinkQueue, since isTimeout is false.
		BlinkActivity.hasFocus = hasFocus;

		if (!hasFocus)
			stopAndClear(this, false);
		
		super.onWindowFocusChanged(hasFocus);
	}
}
