/*
 * Map layer of nearby car-repair stations. searchRepairs asks the fragment's repair manager for
 * stations within radiusMeters and passes a CarRepairCallback. That callback replaces repairs and
 * rebuilds the markers in the same order, which lets onTap map a marker index to a repair entry
 * and show it in the fragment's shared popup.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.syvezo.carrepair.CarRepair;

import java.util.ArrayList;
import java.util.List;

class CarRepairOverlay extends ItemizedOverlay<OverlayItem> {

	final MapFragment mapActivity;

	List<CarRepair> repairs = new ArrayList<CarRepair>();

	MapView mapView;

	ProgressDialog progressDialog;

	private Activity activity;

	public CarRepairOverlay(MapFragment mapActivity, Activity activity, MapView mapView, Drawable defaultMarker) {
		super(defaultMarker, mapActivity.mapView);
		this.mapActivity = mapActivity;
		this.activity = activity;
		this.mapView = mapView;
	}

	/**
	 * Parameters come in the order longitude, then latitude, and are passed to the manager in that
	 * order.
	 */
	public void searchRepairs(double lng, double lat, boolean showProgress) {
		if (showProgress) {
			// The dialog is not cancelable, so it stays open until the callback dismisses it.
			progressDialog = ProgressDialog.show(activity, null, "汽车维修站点查询中", false, false);
		}
		mapActivity.carRepairManager.loadNearbyRepairs(lng, lat, mapActivity.radiusMeters, new CarRepairCallback(this, showProgress));
	}

	@Override
	public boolean onTap(int i) {
		OverlayItem item = getItem(i);
		mapActivity.popupTitleView.setText(item.getTitle());
		mapActivity.popupSnippetView.setText(item.getSnippet());
		// Tags the popup with the repair whose marker was tapped; this depends on items and
		// repairs sharing indices.
		mapActivity.popupView.setTag(repairs.get(i));
		mapActivity.popupOverlay.showPopup(mapActivity.popupView, item.getPoint(), 5);
		return true;
	}
}
