/*
 * Map layer of nearby driving schools. searchSchools asks the fragment's school manager for
 * schools within radiusMeters, optionally showing a blocking progress dialog, and passes a
 * DrivingSchoolCallback that replaces schools and the markers in the same order. onTap uses that
 * shared order to show the tapped school in the fragment's popup.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.syvezo.drivingschool.DrivingSchool;

import java.util.ArrayList;
import java.util.List;

class DrivingSchoolOverlay extends ItemizedOverlay<OverlayItem> {

	final MapFragment mapActivity;

	List<DrivingSchool> schools = new ArrayList<DrivingSchool>();

	MapView mapView;

	ProgressDialog progressDialog;

	private Activity activity;

	public DrivingSchoolOverlay(MapFragment mapActivity, Activity activity, MapView mapView, Drawable defaultMarker) {
		super(defaultMarker, mapActivity.mapView);
		this.mapActivity = mapActivity;
		this.activity = activity;
		this.mapView = mapView;
	}

	public void searchSchools(double lat, double lng, boolean showProgress) {
		if (showProgress) {
			// This shows the same message text as the repair search. The dialog is not cancelable,
			// so only the callback closes it.
			progressDialog = ProgressDialog.show(activity, null, "汽车维修站点查询中", false, false);
		}
		// Latitude is passed first, then longitude.
		mapActivity.drivingSchoolManager.loadNearbySchools(lat, lng, mapActivity.radiusMeters, new DrivingSchoolCallback(this,
				showProgress));
	}

	@Override
	public boolean onTap(int i) {
		OverlayItem item = getItem(i);
		mapActivity.popupTitleView.setText(item.getTitle());
		mapActivity.popupSnippetView.setText(item.getSnippet());
		// The popup is tagged with the tapped school; this depends on items and schools sharing
		// indices.
		mapActivity.popupView.setTag(schools.get(i));
		mapActivity.popupOverlay.showPopup(mapActivity.popupView, item.getPoint(), 5);
		return true;
	}
}
