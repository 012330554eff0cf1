/*
 * Builds an info dialog preference entirely in its constructor: its own row and dialog layouts, no
 * negative button, the launcher icon, and the app name as title, with a store suffix when
 * StoreUtils.isAmazon is true. The message is the info text followed by the installed versionName.
 * If the package lookup throws, the message stays unset.
 */
package com.cydero.lib;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import app.cydero.AppResources;
import app.cydero.StoreUtils;

public class InfoPreference extends DialogPreference {

	public InfoPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
        setLayoutResource(AppResources.Layout.infopreference);
        setNegativeButtonText(null);
        setDialogLayoutResource(AppResources.Layout.infopreferencetext);
        
		String amazonPostfix = StoreUtils.isAmazon(context) ? " Amazon" : "";
        setDialogTitle(context.getString(AppResources.String.app_name) + amazonPostfix);
        setDialogIcon(AppResources.Drawable.ic_launcher);
        
        try {
	        String version = context.getPackageManager().getPackageInfo(
	        		context.getPackageName(), 0).versionName;
	        setDialogMessage(context.getString(AppResources.String.info) + "\nVersion " + version + "\n");
        } catch (Exception e) {
			// do nothing
		}
	}

}
