/*
 * Shows the predefined-apps preference screen from its XML resource, with ads for non-premium
 * users, and closes the activity when the action bar's home button is pressed.
 */
package com.cydero.lib;

import static app.cydero.StoreUtils.isPremium;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

import app.cydero.AppResources;

public class CydeRoManagePredefinedAppsPrefActivity extends SherlockPreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		super.onCreate(savedInstanceState);
		// The ad layout is set before the preferences are added, so the list is built inside it.
		if (!isPremium(this)) {
			setContentView(AppResources.Layout.adslayout);
		}
		addPreferencesFromResource(AppResources.Xml.preferences_manage_apps);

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
