/*
 * Map layer of bus stations near a point. searchStations starts the query through the fragment's
 * station manager, optionally behind a progress dialog, and passes a BusStationCallback that
 * rebuilds stations and the markers. onTap relies on the callback adding markers in the same order
 * as stations, so marker i is stations entry i. mergeStations folds stations that share a name
 * into one entry.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.syvezo.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BusStationOverlay extends ItemizedOverlay<OverlayItem> {

	final MapFragment mapActivity;

	/**
	 * Merged stations, index-aligned with the overlay items. BusStationCallback clears and refills
	 * this list.
	 */
	List<BusStation> stations = new ArrayList<BusStation>();

	/**
	 * Set only when a search runs with showProgress true. Otherwise it keeps whatever value it had
	 * before.
	 */
	ProgressDialog progressDialog;

	private Activity activity;

	MapView mapView;

	public BusStationOverlay(MapFragment mapActivity, Activity activity, MapView mapView, Drawable marker) {
		super(marker, mapActivity.mapView);
		this.mapActivity = mapActivity;
		this.activity = activity;
		this.mapView = mapView;
	}

	// 按站名合并站点，同名站点的线路按 id 去重后合并
	void mergeStations(List<BusStation> stations) {
		for (BusStation station : stations) {
			if (station.getBusLineList() == null || station.getBusLineList().size() < 1) {
				continue;
			}
			boolean nameExist = false;
			for (BusStation s : this.stations) {
				if (s.getStationName().equals(station.getStationName())) {
					nameExist = true;
					for (BusLine l : station.getBusLineList()) {
						boolean idExist = false;
						for (BusLine line : s.getBusLineList()) {
							// Lines are matched by id through compareTo. Incoming lines are added
							// into the existing station's own list, so later matches in this loop
							// also see them.
							if (l.getId().compareTo(line.getId()) == 0) {
								idExist = true;
								break;
							}
						}
						if (!idExist) {
							s.getBusLineList().add(l);
						}
					}
				}
			}
			// The copy is added to this.stations, so later same-name stations in the same call
			// merge into it.
			if (!nameExist) {
				BusStation newStation = new BusStation(station);
				this.stations.add(newStation);
			}
		}
		// Sorting uses BusLine's natural order and covers every stored station, including ones
		// this call did not change.
		for (BusStation station : this.stations) {
			Collections.sort(station.getBusLineList());
		}
	}

	public void searchStations(double lat, double lng, final boolean showProgress) {
		if (showProgress) {
			progressDialog = ProgressDialog.show(activity, null, mapActivity.getString(R.string.msg_bus_search), false, false);
		}
		// radiusMeters is read from the fragment at call time. Markers change only when the
		// callback reports back.
		mapActivity.busStationManager.queryNearbyStations(lat, lng, mapActivity.radiusMeters, new BusStationCallback(this, showProgress));
	}

	@Override
	public boolean onTap(int i) {
		OverlayItem item = getItem(i);
		mapActivity.popupTitleView.setText(item.getTitle());
		mapActivity.popupSnippetView.setText(item.getSnippet());
		// The popup is tagged with the station whose marker was tapped; this depends on items and
		// stations sharing indices.
		mapActivity.popupView.setTag(stations.get(i));
		mapActivity.popupOverlay.showPopup(mapActivity.popupView, item.getPoint(), 5);
		return true;
	}
}
