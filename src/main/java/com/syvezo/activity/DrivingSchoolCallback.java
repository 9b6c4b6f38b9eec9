/*
 * Fills the driving-school overlay from a query result. The schools list is replaced by the
 * returned list, and one marker per school is added in list order, titled by its name with its
 * address as the snippet. On failure the message is shown as a toast. Either way the progress
 * dialog is dismissed only when this query created one.
 */
package com.syvezo.activity;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.drivingschool.DrivingSchool;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class DrivingSchoolCallback implements ResultCallback {

	private final boolean showProgress;

	final DrivingSchoolOverlay overlay;

	DrivingSchoolCallback(DrivingSchoolOverlay overlay, boolean showProgress) {
		this.overlay = overlay;
		this.showProgress = showProgress;
	}

	@Override
	public void onSuccess(int action, Object result) {
		// The dialog is dismissed first, before the list and markers are rebuilt.
		if (showProgress) {
			overlay.progressDialog.dismiss();
		}
		overlay.schools.clear();
		// The result is cast without a check, so it must be a list of DrivingSchool.
		overlay.schools.addAll((List<DrivingSchool>) result);
		overlay.removeAll();
		for (DrivingSchool site : overlay.schools) {
			// Degrees are multiplied by 1E6 and truncated to int, so 31.2304 becomes 31230400.
			GeoPoint geoPoint = new GeoPoint((int) (site.getLat() * 1E6), (int) (site.getLng() * 1E6));
			overlay.addItem(new OverlayItem(geoPoint, site.getName(), site.getSchoolAddress()));
		}
		// Shown only while the driving-school layer is on; remove-then-add keeps a single entry on
		// top.
		if ((Boolean) overlay.mapActivity.drivingSchoolLayerButton.getTag()) {
			overlay.mapView.getOverlays().remove(overlay);
			overlay.mapView.getOverlays().add(overlay);
			overlay.mapView.refresh();
		}
	}

	@Override
	public void onFailure(int code, final String message) {
		CommonUtils.showShortToast(message);
		if (showProgress) {
			overlay.progressDialog.dismiss();
		}
	}
}
