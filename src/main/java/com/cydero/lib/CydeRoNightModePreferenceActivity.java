/*
 * Shows the night-mode schedule screen: one checkbox per entry in nightModeSchedules, each with a
 * summary of its times and status, plus an applyTime item that sets the times for every entry. A
 * checkbox change is always refused; instead it opens a dialog whose Activate and Deactivate
 * buttons set the checkbox. Each time button keeps its current Date in its view tag.
 * bindTimeButton lets a TimePicker rewrite that tag and label, and Activate reads both tags to
 * store the times.
 */
package com.cydero.lib;

import static app.cydero.LedHelper.formatScheduleEntry;
import static app.cydero.LedHelper.formatScheduleStatus;
import static app.cydero.LedHelper.getNightModeEnd;
import static app.cydero.LedHelper.getNightModeStart;
import static app.cydero.LedHelper.getTimeFormat;
import static app.cydero.LedHelper.getTimePickerDate;
import static app.cydero.LedHelper.nightModeSchedules;
import static app.cydero.LedHelper.setNightModeEnd;
import static app.cydero.LedHelper.setNightModeStart;
import static app.cydero.StoreUtils.isPremium;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Date;

import app.cydero.AppResources;
import app.cydero.ScheduleEntry;

public class CydeRoNightModePreferenceActivity extends SherlockPreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		super.onCreate(savedInstanceState);
		if (!isPremium(this)) {
			setContentView(AppResources.Layout.adslayout);
		}
		addPreferencesFromResource(AppResources.Xml.preferences_night_mode);
		final Preference applyTime = findPreference("applyTime");
		applyTime.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// The temporary Monday entry only seeds the dialog with Monday's stored times; the
				// null checkbox puts the dialog into apply-to-all mode.
				showNightModeDialog(null, new ScheduleEntry("updateNightModeMonday", AppResources.String.monday, AppResources.String.thuesday), CydeRoNightModePreferenceActivity.this);
				return true;
			}
		});

		for (final ScheduleEntry entry : nightModeSchedules) {
			// Every schedule key must name a CheckBoxPreference in the XML, or findPreference
			// returns null and setSummary throws.
			final CheckBoxPreference checkBox = (CheckBoxPreference) findPreference(entry.key);
			checkBox.setSummary(formatScheduleEntry(this, entry) + " - " + formatScheduleStatus(this, entry));
			checkBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					showNightModeDialog(checkBox, entry, CydeRoNightModePreferenceActivity.this);
					// Returning false keeps the stored checked state, so the checkbox only changes
					// through the dialog buttons.
					return false;
				}
			});

		}
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through Activate or Deactivate. A null
	 * checkBox applies the times to all schedules; otherwise only schedule is updated and its
	 * checkbox is checked.
	 */
	protected void showNightModeDialog(final CheckBoxPreference checkBox, final ScheduleEntry schedule, final Context context) {
		final Date nightModeStart = new Date(getNightModeStart(context, schedule.key));
		final Date nightModeEnd = new Date(getNightModeEnd(context, schedule.key));
		final View nightModeLayout = CydeRoNightModePreferenceActivity.this.getLayoutInflater().inflate(AppResources.Layout.preferencenightmode, null);
		final Button startTimeButton = (Button) nightModeLayout.findViewById(AppResources.Id.startTimeButton);
		startTimeButton.setText(getTimeFormat().format(nightModeStart));
		bindTimeButton(startTimeButton, nightModeStart);
		final Button endTimeButton = (Button) nightModeLayout.findViewById(AppResources.Id.endTimeButton);
		endTimeButton.setText(getTimeFormat().format(nightModeEnd));
		bindTimeButton(endTimeButton, nightModeEnd);
		final AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(AppResources.String.nightmode)
				.setView(nightModeLayout);
		builder.setCancelable(false).setPositiveButton(AppResources.String.activate, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (checkBox == null) {
					// apply the chosen times to every schedule entry and reload the screen
					for (ScheduleEntry entry : nightModeSchedules) {
						final Date startTime = (Date) startTimeButton.getTag();
						final Date endTime = (Date) endTimeButton.getTag();
						setNightModeStart(entry.key, context, startTime.getTime());
						setNightModeEnd(entry.key, context, endTime.getTime());
					}
					// Summaries are only built in onCreate, so the activity is restarted to show
					// every entry's new times.
					finish();
					startActivity(new Intent(CydeRoNightModePreferenceActivity.this, CydeRoNightModePreferenceActivity.class));
				} else {
					// setChecked stores the value without calling the change listener, so the
					// dialog does not open again.
					checkBox.setChecked(true);

					final Date startTime = (Date) startTimeButton.getTag();
					final Date endTime = (Date) endTimeButton.getTag();
					setNightModeStart(schedule.key, context, startTime.getTime());
					setNightModeEnd(schedule.key, context, endTime.getTime());
					checkBox.setSummary(formatScheduleEntry(CydeRoNightModePreferenceActivity.this, schedule) + " - " + formatScheduleStatus(CydeRoNightModePreferenceActivity.this, schedule));
				}
			}

		}).setNegativeButton(AppResources.String.deactivate, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (checkBox != null) {
					// In apply-to-all mode, Deactivate just closes the dialog and leaves the
					// stored times alone.
					checkBox.setChecked(false);
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * The tag, not the date argument, feeds the picker, so reopening it shows the last choice.
	 * Only hours and minutes are read from the tag, in local time.
	 */
	private void bindTimeButton(final Button button, final Date date) {
		button.setTag(date);

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final boolean is24HourFormat = DateFormat.is24HourFormat(CydeRoNightModePreferenceActivity.this);
				final TimePicker picker = new TimePicker(CydeRoNightModePreferenceActivity.this);
				picker.setIs24HourView(is24HourFormat);
				final Date tag = (Date) button.getTag();
				picker.setCurrentHour(tag.getHours());
				picker.setCurrentMinute(tag.getMinutes());
				picker.setIs24HourView(is24HourFormat);
				final AlertDialog.Builder builder = new AlertDialog.Builder(CydeRoNightModePreferenceActivity.this)
						.setTitle(AppResources.String.set_clock).setView(picker);
				builder.setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK writes the picked time to both tag and label. Without OK the tag
						// keeps its old Date, which Activate then stores.
						final Date pickerDate = getTimePickerDate(picker);
						button.setTag(pickerDate);
						button.setText(getTimeFormat().format(pickerDate));
					}
				});

				final AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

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
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}

		return returnValue;
	}
}
