/*
 * Turns a nearby-station query result into map markers. The overlay's station list is cleared and
 * refilled by merging the returned stations by name, and each merged station then becomes one
 * marker whose snippet lists its line names. The overlay is put back on the map only when the
 * station layer button's tag is true. On failure the message is shown as a toast. In both cases
 * the progress dialog is dismissed only if this query showed one.
 */
package com.syvezo.activity;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class BusStationCallback implements ResultCallback {

	/**
	 * Carries the same flag that was passed to searchStations. When it is true, the overlay's
	 * progressDialog was created for this query and is closed here.
	 */
	final private boolean showProgress;

	final BusStationOverlay overlay;

	BusStationCallback(BusStationOverlay overlay, boolean showProgress) {
		this.overlay = overlay;
		this.showProgress = showProgress;
	}

	@Override
	public void onSuccess(int action, Object result) {
		// The list is cleared first because mergeStations only appends to it. Without this,
		// stations from an earlier query would pile up.
		overlay.stations.clear();
		overlay.mergeStations((List<BusStation>) result);
		if (showProgress) {
			overlay.progressDialog.dismiss();
		}
		overlay.removeAll();
		for (BusStation station : overlay.stations) {
			// GeoPoint takes degrees times 1E6 as ints, so 31.2304 becomes 31230400; any further
			// digits are cut off by the cast.
			GeoPoint geoPoint = new GeoPoint((int) (station.getLat() * 1E6), (int) (station.getLng() * 1E6));
			String busLineDesc = "线路：";
			Set<String> listed = new HashSet<String>();
			for (BusLine line : station.getBusLineList()) {
				// A line name already listed is skipped.
				if (listed.add(line.getLineName())) {
					busLineDesc += line.getLineName() + "  ";
				}
			}
			overlay.addItem(new OverlayItem(geoPoint, station.getStationName(), busLineDesc));
		}
		// The tag is cast and unboxed, so it must already be a non-null Boolean when a result
		// arrives.
		if ((Boolean) overlay.mapActivity.busStationLayerButton.getTag()) {
			// Removing before adding keeps the overlay in the list only once.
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
