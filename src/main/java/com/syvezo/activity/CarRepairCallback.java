/*
 * Fills the repair-station overlay from a query result. The overlay's list is replaced by the
 * returned list, and one marker per repair is added in list order, titled by company name with the
 * franchised brand as its snippet. The overlay is put back on the map only when the repair layer
 * button's tag is true. On failure the message is shown as a toast, and either way the dialog is
 * dismissed only if this query showed one.
 */
package com.syvezo.activity;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.carrepair.CarRepair;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class CarRepairCallback implements ResultCallback {

	private final boolean showProgress;

	final CarRepairOverlay overlay;

	CarRepairCallback(CarRepairOverlay overlay, boolean showProgress) {
		this.overlay = overlay;
		this.showProgress = showProgress;
	}

	@Override
	public void onSuccess(int action, Object result) {
		if (showProgress) {
			overlay.progressDialog.dismiss();
		}
		overlay.repairs.clear();
		// The result is cast without a check, so it must be a list of CarRepair.
		overlay.repairs.addAll((List<CarRepair>) result);
		overlay.removeAll();
		for (CarRepair repair : overlay.repairs) {
			// Degrees are multiplied by 1E6 and truncated to int, so 121.4737 becomes 121473700.
			GeoPoint geoPoint = new GeoPoint((int) (repair.getLat() * 1E6), (int) (repair.getLng() * 1E6));
			overlay.addItem(new OverlayItem(geoPoint, repair.getCompanyName(), repair.getFranchisedRepairBrand()));
		}
		// A missing or non-Boolean tag on the layer button would throw here.
		if ((Boolean) overlay.mapActivity.carRepairLayerButton.getTag()) {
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
