/*
 * Builds the main settings screen and wires its items: a buy entry, links to the night-mode and
 * predefined-apps screens, the blink frequency list with a custom on/off dialog, warnings for the
 * screen LED and foreground options, and pro-only items that are disabled. isPremium is read once
 * in onCreate and decides ads, the buy entry and the disabled items. The activity listens for
 * preference changes between onCreate and onDestroy, and each change releases the main service's
 * player.
 */
package com.cydero.lib;

import static app.cydero.LedHelper.equalsNullSafe;
import static app.cydero.LedHelper.getIntPrefOrZero;
import static app.cydero.LedHelper.getPrefs;
import static app.cydero.LedHelper.putIntPref;
import static app.cydero.StoreUtils.isBuyable;
import static app.cydero.StoreUtils.isPremium;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import app.cydero.AppResources;
import app.cydero.LedHelper;

public class CydeRoPreferenceActivity extends SherlockPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		super.onCreate(savedInstanceState);
		final boolean isPremium = isPremium(this);
		if (!isPremium) {
			setContentView(AppResources.Layout.adslayout);
		}

		addPreferencesFromResource(AppResources.Xml.preferences);
		PreferenceCategory mainCat = (PreferenceCategory) findPreference("mainCat");
		Preference buyPref = findPreference("buyPref");
		// The buy entry opens the developer's store page only when the user is neither premium nor
		// able to buy. In every other case it is removed from mainCat.
		if (!isPremium && !isBuyable(this)) {
			if (buyPref != null) {
				buyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(final Preference preference) {
						final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						return true;
					}
				});
			}
		} else {
			if (mainCat != null && buyPref != null) {
				mainCat.removePreference(buyPref);
			}
		}

		final Preference updateNightMode = findPreference("updateNightModePrefScreen");
		updateNightMode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				CydeRoPreferenceActivity.this.startActivity(new Intent(CydeRoPreferenceActivity.this, CydeRoNightModePreferenceActivity.class));
				return false;
			}
		});

		final Preference manageApps = findPreference("MANAGE_PREDEFINED_APPS_KEY");
		manageApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				CydeRoPreferenceActivity.this.startActivity(new Intent(CydeRoPreferenceActivity.this, CydeRoManagePredefinedAppsPrefActivity.class));
				return false;
			}
		});

		final ListPreference frequencyPref = (ListPreference) findPreference("GLOBAL_BLINKFREQUENCY");
		// Shows the stored frequency in the summary before any change.
		CydeRoSettingsPrefActivity.updateFrequencySummary(frequencyPref, frequencyPref.getValue(), false, getApplicationContext());
		frequencyPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(final Preference preference, final Object newValue) {
				boolean acceptValue;
				// "170786" is the value of the custom blink frequency entry
				if (equalsNullSafe(newValue, "170786")) {
					// The dialog stores the value itself through setValue, which skips this
					// listener. Returning false stops the list from saving the custom value before
					// the dialog's OK.
					showCustomFrequencyDialog(frequencyPref, CydeRoPreferenceActivity.this);
					CydeRoSettingsPrefActivity.updateFrequencySummary(frequencyPref, (String) newValue, false, getApplicationContext());
					acceptValue = false;
				} else {
					// List values are numeric strings, so parseInt is expected to succeed here. A
					// value of 0 is still accepted on a Nexus 5; it only shows a warning toast.
					if (Integer.parseInt((String) newValue) == 0) {
						if (LedHelper.isNexus5()) {
							Toast.makeText(getApplicationContext(), AppResources.String.nexus5_warning, Toast.LENGTH_LONG).show();
						}
					}

					CydeRoSettingsPrefActivity.updateFrequencySummary(frequencyPref, (String) newValue, false, getApplicationContext());
					acceptValue = true;
				}
				return acceptValue;
			}

		});
		final Preference useScreenWarning = findPreference("USE_SCREEN_LED_KEY");
		useScreenWarning.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(final Preference preference, final Object newValue) {
				boolean returnValue = false;
				// Only a Boolean value is accepted and saved. The warning is shown only when the
				// option is turned on, and the value is saved whatever the dialog does.
				if (newValue instanceof Boolean) {
					returnValue = true;
					final boolean showScreenWarning = (Boolean) newValue;
					if (showScreenWarning) {
						AlertDialog alertDialog = new AlertDialog.Builder(CydeRoPreferenceActivity.this).setMessage(
								AppResources.String.screen_led_warning).setTitle(android.R.string.dialog_alert_title).setCancelable(false).setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(final DialogInterface dialog, final int which) {
										if (dialog != null) {
											dialog.dismiss();
										}
									}
								}).create();
						alertDialog.show();
					}
				}
				return returnValue;
			}
		});

		final Preference runInForegroundWarning = findPreference("RUN_IN_FOREGROUND_KEY");
		runInForegroundWarning.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(final Preference preference, final Object newValue) {
				// Starting the service makes its onStartCommand read RUN_IN_FOREGROUND_KEY again
				// and start or stop foreground mode.
				startService(new Intent(CydeRoPreferenceActivity.this, CydeRoMainService.class));
				boolean returnValue = false;
				if (newValue instanceof Boolean) {
					returnValue = true;
					final boolean showIconWarning = (Boolean) newValue;
					if (showIconWarning) {
						AlertDialog alertDialog = new AlertDialog.Builder(CydeRoPreferenceActivity.this).setMessage(
								AppResources.String.permanent_icon_warning).setTitle(android.R.string.dialog_alert_title).setCancelable(false).setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(final DialogInterface dialog, final int which) {
										if (dialog != null) {
											dialog.dismiss();
										}
									}
								}).create();
						alertDialog.show();
					}
				}
				return returnValue;
			}
		});

		if (!isPremium) {
			// Missing keys are skipped. The summary gains a second line; a null summary becomes
			// the text "null" before the line break.
			for (String prefKey : PRO_ONLY_PREFS) {
				final Preference proOnlyPref = findPreference(prefKey);
				if (proOnlyPref != null) {
					proOnlyPref.setEnabled(false);
					proOnlyPref.setSummary(proOnlyPref.getSummary() + "\n" + getText(AppResources.String.onlyInProVersion));
				}

			}
		}
		// Unregistered in onDestroy, so the listener lasts exactly as long as the activity.
		getPrefs(this).registerOnSharedPreferenceChangeListener(this);

	}

	/**
	 * The fields start with the stored on and off values, or 0 if none is stored. On OK both
	 * fields are parsed before anything is written, so bad input in either one stores nothing and
	 * shows a toast. Example: 500 and 1500 set the list to the custom value, store on = 500 and
	 * off = 1500.
	 */
	protected void showCustomFrequencyDialog(final ListPreference frequencyPref, final Context context) {
		final View changeCustomLEDFrequency = CydeRoPreferenceActivity.this.getLayoutInflater().inflate(AppResources.Layout.preferencecustomled,
				null);
		final EditText editTextLEDOn = (EditText) changeCustomLEDFrequency.findViewById(AppResources.Id.editTextLEDOn);
		editTextLEDOn.setText(getIntPrefOrZero(context, "blinkfrequency_on") + "");
		final EditText editTextLEDOff = (EditText) changeCustomLEDFrequency.findViewById(AppResources.Id.editTextLEDOff);
		editTextLEDOff.setText(getIntPrefOrZero(context, "blinkfrequency_off") + "");
		final AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(AppResources.String.custom_blink_title)
				.setView(changeCustomLEDFrequency);
		builder.setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				try {
					final int onTime = Integer.parseInt(editTextLEDOn.getText().toString());
					final int offTime = Integer.parseInt(editTextLEDOff.getText().toString());
					frequencyPref.setValue("170786");
					putIntPref(context, "blinkfrequency_on", onTime);
					putIntPref(context, "blinkfrequency_off", offTime);
				} catch (Exception e) {
					Toast.makeText(context, AppResources.String.invalid_value, Toast.LENGTH_LONG).show();
				}

			}

		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Keys disabled with a note for non-premium users.
	 */
	private static final String[] PRO_ONLY_PREFS = new String[] { "SHOW_TIME_KEY", "LOW_BATTERY_LIMIT_KEY", "SHOW_BATTERY_STASTS_KEY" };

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		getPrefs(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Id 2000 is the test item, handled in onOptionsItemSelected.
		menu.add(Menu.NONE, 2000, Menu.NONE, getText(AppResources.String.test)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final boolean returnValue;
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; go home
			finish();
			returnValue = true;
			break;
		case 2000:
			// Runs the test dialog for this app's own package.
			CydeRoRootActivity.showTestDialog(getPackageName(), null, getPackageName(), this);
			returnValue = true;
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}

		return returnValue;
	}

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		// Any change, including the sound choice, drops the cached player so the next sound is
		// loaded again.
		CydeRoMainService.releasePlayer();
	}
}
