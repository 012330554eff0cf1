/*
 * Shows the settings screen for one app, chosen by the package, label and color key in the
 * launching intent. onCreate loads the preference XML, fills each preference from BlinkSettings
 * and installs listeners that write the chosen value under a per-package key through LedHelper.
 * onResume refreshes the enabled state, the repeat summary and the warning row each time the
 * screen returns. The frequency value 170786 opens showCustomBlinkDialog for separate on and off
 * times instead of being stored directly. Any shared preference change releases the player in
 * CydeRoMainService.
 */
package com.cydero.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.RingtonePreference;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import app.cydero.AppResources;
import app.cydero.BlinkSettings;
import app.cydero.LedHelper;
import app.cydero.StoreUtils;
import app.cydero.Strings;

public class CydeRoSettingsPrefActivity extends SherlockPreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Package whose settings this screen edits; every per-app key below is built from it. It is
	 * null if the intent has no APP_PACKAGENAME_ extra.
	 */
	private String packageName;
	private String appLabel;
	private String colorKey;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The home button enabled here is handled as finish() in onOptionsItemSelected.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

		super.onCreate(savedInstanceState);

		packageName = getIntent().getStringExtra("APP_PACKAGENAME_");
		appLabel = getIntent().getStringExtra("APP_LABEL");
		colorKey = getIntent().getStringExtra("APP_COLOR_KEY");

		setTitle(appLabel);
				
		// Without the ad-free purchase the ad layout is set as content before the preferences are
		// added.
		if (!StoreUtils.isAdFree(this)) {
			setContentView(AppResources.Layout.adslayout);
		}
		
		addPreferencesFromResource(AppResources.Xml.settings_preferences);


		final ListPreference frequencyPref = (ListPreference) findPreference("CUSTOM_NOTIFICATION_BLINK_FREQUENCY");
		// The list starts from the stored per-package frequency, not the XML default; e.g. a
		// stored 0 shows the no blink text in its summary.
		String freqStr = String.valueOf(BlinkSettings.getAppBlinkFrequency(this.packageName, this));
		frequencyPref.setValue(freqStr);
		updateFrequencySummary(frequencyPref, freqStr, true, this);
		frequencyPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				// Returning false keeps the list from saving 170786 itself; the dialog's OK
				// handler stores it along with the on and off times.
				if(LedHelper.equalsNullSafe(newValue, "170786")){
					// open a little settings window
					showCustomBlinkDialog(packageName, frequencyPref, CydeRoSettingsPrefActivity.this);
					return false;
				}
				
				int frequencyValue = Integer.parseInt((String) newValue);

				// A 0 on a device isNexus5 accepts only adds a warning toast; the value is still
				// saved.
				if (frequencyValue == 0 && LedHelper.isNexus5()) {
					Toast.makeText(getApplicationContext(), AppResources.String.nexus5_warning, Toast.LENGTH_LONG).show();		
				}
					
				// Stored under the per-package key so each app keeps its own frequency; returning
				// true lets the list show the new value.
				LedHelper.putIntPref(getApplicationContext(), BlinkSettings.blinkFrequencyKey(packageName), frequencyValue);
				
				updateFrequencySummary(frequencyPref, (String)newValue, true, getApplicationContext());
				return true;
			}
		});

		final CheckBoxPreference showPopupPref = (CheckBoxPreference) findPreference("CUSTOM_NOTIFICATION_SHOW_POPUP_KEY");
		showPopupPref.setChecked(BlinkSettings.isAppShowPopup(this.packageName, this));
		showPopupPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				// The checkbox starts from and writes the per-package show-popup flag.
				LedHelper.putBoolPref(getApplicationContext(), BlinkSettings.showPopupKey(packageName), (Boolean)newValue);
				return true;
			}


		});
		
		Preference soundVibrationPref = findPreference("SOUND_VIBRATION_INFO");
 		soundVibrationPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// The repeat options shown in this row are global, so it opens
				// CydeRoPreferenceActivity instead of editing a per-app value.
				startActivity(new Intent(getApplicationContext(), CydeRoPreferenceActivity.class));
				
				return true;
			}
		});

		
		final ListPreference vibrationPref = (ListPreference) findPreference("CUSTOM_NOTIFICATION_VIBRATION_KEY");
		vibrationPref.setValue(String.valueOf(BlinkSettings.getAppVibration(this.packageName, this)));
 		vibrationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				LedHelper.putIntPref(getApplicationContext(), BlinkSettings.vibrationKey(packageName),Integer.parseInt((String) newValue));
				return true;
			}
		});


		final RingtonePreference soundUriPref= (RingtonePreference) findPreference("CUSTOM_NOTIFICATION_SOUND_URI_KEY");
		// The key is switched to the per-package sound key before any change, so the preference
		// itself also saves under that key.
		soundUriPref.setKey(BlinkSettings.soundUriKey(this.packageName));
 		soundUriPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				LedHelper.putStringPref(getApplicationContext(), BlinkSettings.soundUriKey(packageName), (String)newValue);
				return true;
			}
		});
 		
 		
 		// Registered here and unregistered in onDestroy; every change in LedHelper's preferences
 		// calls onSharedPreferenceChanged while the screen exists.
 		LedHelper.getPrefs(this).registerOnSharedPreferenceChangeListener(this);
	}
	
	/**
	 * Builds description, the optional hardware LED note, then the value in parentheses, with
	 * 170786 shown as the user defined text and 0 as the no blink text; e.g. "500" with addExtra
	 * gives description, newline, note, newline, "(500)".
	 */
	static void updateFrequencySummary(ListPreference frequencyPref, String freqValue, boolean addExtra, Context context) {
		
		CharSequence summary = freqValue;
		
		if(LedHelper.equalsNullSafe(freqValue, "170786")){
			summary = context.getText(AppResources.String.user_defined);
		} else if(LedHelper.equalsNullSafe(freqValue, "0")){
			summary = context.getText(AppResources.String.no_blink);
		}
		
		String extra = addExtra ? "\n" + context.getText(AppResources.String.only_with_hardware_led) : ""; 
		
		frequencyPref.setSummary(context.getText(AppResources.String.blinkfrequencyDesc) +  extra +  "\n(" + summary + ")");
		 
	}

	/**
	 * The on and off fields start from the stored custom times.
	 */
	protected void showCustomBlinkDialog(final String pkgName, final ListPreference prefFreq, final Context ctx) {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(AppResources.Layout.preferencecustomled, null);
		
		final EditText onField = (EditText) view.findViewById(AppResources.Id.editTextLEDOn);
		onField.setText(String.valueOf(BlinkSettings.getAppBlinkFrequencyOn(pkgName, ctx)));
		final EditText offField = (EditText) view.findViewById(AppResources.Id.editTextLEDOff);
		offField.setText(String.valueOf(BlinkSettings.getAppBlinkFrequencyOff(pkgName, ctx)));
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx)
				.setTitle(AppResources.String.custom_blink_title)
				.setView(view);

		dialogBuilder.setCancelable(false).setPositiveButton(
				android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both fields are parsed before anything is written, so a bad entry such
						// as an empty field only shows the invalid value toast and leaves the
						// stored settings unchanged.
						try {
							int ledOn = Integer.parseInt(onField.getText().toString());
							int ledOff = Integer.parseInt(offField.getText().toString());
							
							// user defined option.
							LedHelper.putIntPref(getApplicationContext(), BlinkSettings.blinkFrequencyKey(packageName),Integer.parseInt("170786"));
							// setValue does not call the change listener, so setting 170786 here
							// does not open this dialog again.
							prefFreq.setValue("170786");
							LedHelper.putIntPref(ctx, BlinkSettings.blinkFrequencyOnKey(pkgName), ledOn);
							LedHelper.putIntPref(ctx, BlinkSettings.blinkFrequencyOffKey(pkgName), ledOff);
							
							updateFrequencySummary(prefFreq, "170786", true, getApplicationContext());
						} catch (Exception e) {
							Toast.makeText(ctx, AppResources.String.invalid_value,
									Toast.LENGTH_LONG).show();
						}
					}
				}).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}

				});

		dialogBuilder.create().show();
	}
	@Override
	protected void onDestroy() {
		LedHelper.getPrefs(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		boolean isLedDisabled = LedHelper.isScreenLedEnabled(this);
		
		ListPreference frequencyPref = (ListPreference) findPreference("CUSTOM_NOTIFICATION_BLINK_FREQUENCY");
		frequencyPref.setEnabled(!isLedDisabled);
		
		Preference soundVibrationPref = findPreference("SOUND_VIBRATION_INFO");

		Spannable newTitle = new SpannableString(getText(AppResources.String.repeat));
		newTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, newTitle.length(), 0);
 		soundVibrationPref.setTitle(newTitle);

		// Each repeat counts as enabled when its stored long is above 0, with 0 used when unset.
		String summary = (LedHelper.getLongPref(this, "GLOBAL_NOTIFICATION_REPEAT_SOUND_KEY", 0L) > 0 ? getText(AppResources.String.repeat_sound_enabled) : 
			getText(AppResources.String.repeat_sound_disabled)) + "\n";
 		
		summary = summary + (LedHelper.getLongPref(this, "GLOBAL_NOTIFICATION_REPEAT_VIBRATION_KEY", 0L) > 0 ? getText(AppResources.String.repeat_vibration_enabled) : 
 			getText(AppResources.String.repeat_vibration_disabled));

 		soundVibrationPref.setSummary(summary);
 		
 		Preference warningPref = findPreference("WARNING_INFO");
 		
 		// With a warning for this package the row is shown in red; without one it is removed from
 		// warningCat, after which findPreference returns null and this check skips it on later
 		// resumes.
 		if(warningPref != null){
	 		String warning = LedHelper.getAppWarning(this.packageName, this);
	 		if(!Strings.isBlank(warning)){
	 			Spannable warningTitle = new SpannableString(getText(AppResources.String.warning));
	 			warningTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, warningTitle.length(), 0);
	 			warningPref.setTitle(warningTitle);
		 		Spannable newSummary = new SpannableString(warning);
		 		newSummary.setSpan(new ForegroundColorSpan(Color.RED), 0, warning.length(), 0);
		 		warningPref.setSummary(newSummary);
	 		} else {
	 			PreferenceCategory warningCat = (PreferenceCategory) findPreference("warningCat");
				warningCat.removePreference(warningPref);
	 		}
 		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2000 is the test action matched in onOptionsItemSelected.
        menu.add(0, 2000, 0, getText(AppResources.String.test)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
    	switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        case 2000:
            CydeRoRootActivity.showTestDialog(packageName, appLabel, colorKey, this);
            return true;
        default:
            return super.onOptionsItemSelected(item);
    	}
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any change to any key, not only this app's, releases the player in CydeRoMainService.
		CydeRoMainService.releasePlayer();
	}
	
}
