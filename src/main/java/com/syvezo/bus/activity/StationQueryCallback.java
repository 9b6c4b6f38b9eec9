/*
 * Applies a nearby-station result to StationOverlay. It replaces the merged stations, rebuilds one
 * marker per station with its deduplicated line names as the snippet, and attaches the overlay to
 * the map. On failure it shows the message, and in both cases it dismisses the progress dialog if
 * this search showed one.
 */
package com.syvezo.bus.activity;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class StationQueryCallback implements ResultCallback {
	final StationOverlay overlay;
	private final boolean showProgress;
	
	StationQueryCallback(StationOverlay overlay, boolean showProgress){
		this.overlay=overlay;
		this.showProgress=showProgress;
	}

	@Override
	public void onSuccess(int resultCode, Object result) {
		// Clearing first makes each result replace the previous stations instead of merging into
		// them.
		overlay.stations.clear();
		overlay.mergeStations((List<BusStation>)result);
		if(showProgress){
			overlay.progressDialog.dismiss();				
		}
		
		// 移除所有的item
		overlay.removeAll();		
		GeoPoint point;
		StringBuilder lineName;
		for(BusStation s : overlay.stations)
		{
			point = new GeoPoint((int) (s.getLat() * 1e6), (int) (s.getLng() * 1e6));
			lineName = new StringBuilder("线路：");
			// Names are deduplicated within one station. For example, lines named 1, 1 and 5 (with
			// different ids) give the snippet "1  5  ".
			Set<String> listed = new HashSet<String>();
			for(BusLine l : s.getBusLineList())
			{
				// A line name already listed is skipped.
				if(listed.add(l.getLineName())){
					lineName.append(l.getLineName()).append("  ");
				}
			}
			overlay.addItem(new OverlayItem(point, s.getStationName(), lineName.toString()));
		}
		// StationRadiusItemClickListener removes the overlay before each new search, so this add
		// leaves one copy on the map.
		overlay.mapView.getOverlays().add(overlay);
		overlay.mapView.refresh();
	}

	@Override
	public void onFailure(int failedCode, String message) {
		CommonUtils.showShortToast(message);
		if(showProgress){
			overlay.progressDialog.dismiss();				
		}
	}
}
