/*
 * Shows every installed package in a list sorted by its display label, and returns the chosen
 * package name and label to the caller as the activity result. onStart creates the Handler on the
 * main thread, and each onResume runs loadPackages. That method opens a progress dialog, then
 * gathers, filters and sorts the packages on a background thread. The thread builds a
 * PackageAdapter over that same list and posts packageLoader to the Handler, which attaches the
 * adapter and closes the dialog. Item clicks read installedPackages by position, so the adapter
 * and the click handler must keep sharing one list.
 */
package com.cydero.lib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.cydero.AppResources;
import app.cydero.StoreUtils;
import app.cydero.Strings;

public class ManageOwnAppsActivity extends SherlockFragmentActivity implements AdapterView.OnItemClickListener {

	ListView listView;
	/**
	 * Replaced by each background load and read by onItemClick, so a row's position indexes this
	 * list directly.
	 */
	List<PackageInfo> installedPackages = null;
	// 設定ProgressDialog 
	ProgressDialog progressDialog = null;
	// 定義Handler物件
	Handler handler;
	PackageAdapter adapter;

	//載入Packages
	protected Runnable packageLoader = new Runnable() {
		@Override
		public void run() {
			// Runs on the main thread through handler; when the list is null or empty it does
			// nothing, so the spinner and dialog stay as they are.
			if (!Strings.isEmpty(installedPackages)) {
				setProgressBarIndeterminateVisibility(false);
				listView.post(new Runnable() {
					public void run() {
						listView.setAdapter(adapter);	 
						listView.setItemsCanFocus(false);
					}
				});
				if (progressDialog!=null && progressDialog.isShowing())
			        progressDialog.dismiss();
			}
		}
	};

	//用Thread讀取Packages
	private void loadPackages() {
		setProgressBarIndeterminateVisibility(true);
		// A dialog from an earlier resume is closed before the new one replaces it.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = ProgressDialog.show(this, "", "请稍候" );
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				final PackageManager packageManager = getPackageManager();
				// The result is written to the field from this worker thread; the local
				// packageManager above is used only for loading labels while sorting.
				installedPackages = getBaseContext().getPackageManager().getInstalledPackages(0);
				//資訊蒐集完成，取得 List<PackageInfo> installedPackages
				
				try {
					if (installedPackages != null) {
						// Entries without applicationInfo or packageName are dropped through the
						// iterator, because the comparator, getView and onItemClick all
						// dereference those fields.
						for (Iterator<PackageInfo> iterator = installedPackages.iterator(); iterator.hasNext();) {
							PackageInfo pi = iterator.next();
							if (pi == null || pi.applicationInfo == null || pi.packageName == null)
								iterator.remove();
						}
						
	                    // Caches each label per ApplicationInfo during the sort, so loadLabel runs
	                    // about once per package instead of once per comparison; a blank cached
	                    // label is loaded again.
	                    final Map<ApplicationInfo, String> labelCache = new HashMap<ApplicationInfo, String>();                   
						Comparator<PackageInfo> alphaComparator = new Comparator<PackageInfo>()
						{
							@Override
							public int compare(PackageInfo l, PackageInfo r) {
								return compareLabels(l, r);
							}

							public int compareLabels(PackageInfo l, PackageInfo r) {
								String leftLabel = labelCache.get(l.applicationInfo);
								if (Strings.isBlank(leftLabel)) {
									leftLabel = Strings.toStringSafe(l.applicationInfo.loadLabel(packageManager));
									labelCache.put(l.applicationInfo, leftLabel);
								}
								String rightLabel = labelCache.get(r.applicationInfo);
								if (Strings.isBlank(rightLabel)) {
									rightLabel = Strings.toStringSafe(r.applicationInfo.loadLabel(packageManager));
									labelCache.put(r.applicationInfo, rightLabel);
								}
								// Collator uses the default locale, so accented and mixed-case
								// labels sort the way that locale orders them rather than by raw
								// character codes.
								return Collator.getInstance().compare(leftLabel, rightLabel);									
							}									
						};
	                    
	                    Collections.sort(installedPackages,alphaComparator);
	                    // Cached labels are dropped after sorting; getView loads each label again
	                    // when its row is drawn.
	                    labelCache.clear();

					}
					adapter = new PackageAdapter(ManageOwnAppsActivity.this, AppResources.Layout.image_textview, installedPackages);
					// handler is created in onStart, which runs before onResume starts this
					// thread.
					handler.post(packageLoader);
				} catch (Exception e) {
					// The list still shows, as far as it got sorted, and the dialog closes.
					Log.e("CydeRo", "Loading the installed apps failed", e);
					adapter = new PackageAdapter(ManageOwnAppsActivity.this, AppResources.Layout.image_textview, installedPackages);
					handler.post(packageLoader);
				}
			}
		});
		thread.start();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);	        
		actionBar.setDisplayUseLogoEnabled(true);	        
		actionBar.setDisplayShowHomeEnabled(true);

		super.onCreate(savedInstanceState);
		this.setContentView(AppResources.Layout.manage_apps);
		listView = (ListView) this.findViewById(AppResources.Id.listview_apps);
		listView.setOnItemClickListener(this);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The home icon, enabled as up in onCreate, closes the activity without setting a result.
		case android.R.id.home:
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	static class ViewHolder{
		TextView label;
		ImageView icon;
	}

	class PackageAdapter extends ArrayAdapter<PackageInfo> {

		PackageAdapter(Context context, int textViewResourceId, List<PackageInfo> objects) {
			super(context, textViewResourceId, objects);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			PackageInfo entry = getItem(position);

			final ViewHolder holder;
			// A row is inflated only when no recycled view is passed in; recycled rows reuse the
			// ViewHolder kept in their tag and skip findViewById.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(AppResources.Layout.image_textview, null);
				holder = new ViewHolder();
				holder.label = (TextView) convertView.findViewById(AppResources.Id.textView);
				holder.icon = (ImageView) convertView.findViewById(AppResources.Id.imageView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ApplicationInfo appInfo = entry.applicationInfo;
			// Label and icon are loaded from the PackageManager every time a row is bound.
			holder.label.setText(Strings.toStringSafe(appInfo.loadLabel(getPackageManager())));
			holder.icon.setImageDrawable(appInfo.loadIcon(getPackageManager()));
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; onItemClick relies on position instead.
			return 0;
		}

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without the full version only a toast is shown and the activity stays open.
		if (!StoreUtils.isFullVersion(ManageOwnAppsActivity.this)) {
			Toast.makeText(ManageOwnAppsActivity.this, AppResources.String.buying_version, Toast.LENGTH_LONG).show();
			return;
		}
		Intent data = new Intent();
		PackageInfo info = installedPackages.get(position);
		
		// The caller reads these two extra keys; the label is stored as the CharSequence that
		// loadLabel returns.
		data.putExtra("APP_PACKAGENAME_", info.packageName);
		data.putExtra("APP_LABEL", info.applicationInfo.loadLabel(getPackageManager()));
		setResult(RESULT_OK, data);
		finish();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// The list is reloaded on every resume, so apps installed or removed in the meantime
		// appear.
		loadPackages();

	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog window from outliving the activity.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
        handler = new Handler();
	}
}
