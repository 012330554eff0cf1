/*
 * Provides the home screen widget whose button sends a broadcast to LEDClearReceiver to clear the
 * LED. Each received broadcast first rebuilds the views for the widget id in the intent, then goes
 * on to the normal AppWidgetProvider dispatch.
 */
package com.cydero.lib;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.cydero.AppResources;

public class LEDWidgetProvider extends AppWidgetProvider {

	@Override
	public void onEnabled(Context context) {
	  super.onEnabled(context);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
	    int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

	    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

	    onUpdate(context, appWidgetManager, new int[] { widgetId });
	    
	    
	    super.onReceive(context, intent);
	}
	
	@Override
	public void onUpdate( Context context, AppWidgetManager appWidgetManager, int [] appWidgetIds) {
		
		RemoteViews views = new RemoteViews(context.getPackageName(), AppResources.Layout.widget_layout);

	    Intent clearIntent = new Intent(context, LEDClearReceiver.class);

	    // Request code -1 with FLAG_UPDATE_CURRENT gives every widget instance the same reusable
	    // clear intent.
	    PendingIntent clearPendingIntent = 
	      PendingIntent.getBroadcast(context, -1, clearIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    

	    
	    views.setOnClickPendingIntent(AppResources.Id.widget_button, clearPendingIntent);

	    appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
	
	
}
