/*
 * Applies a new search radius chosen on the map's seek bar: it stores the meter value for that
 * position and, if the bus station layer is on, removes that overlay and searches again from the
 * current position. The other layers are not refreshed here.
 */
package com.syvezo.activity;

import android.view.View;
import android.widget.AdapterView;

class RadiusSelectListener implements AdapterView.OnItemClickListener {
	final MapFragment fragment;
	private final int[] radiusValues;

	RadiusSelectListener(MapFragment fragment, int[] radiusValues) {
		this.fragment = fragment;
		this.radiusValues = radiusValues;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.radiusMeters = radiusValues[position];
		if ((Boolean) fragment.busStationLayerButton.getTag()) {
			fragment.mapView.getOverlays().remove(fragment.busStationOverlay);
			if (fragment.locationManager.getLastLocation() != null) {
				fragment.busStationOverlay.searchStations(
						fragment.locationData.longitude,
						fragment.locationData.latitude, false);
			}
		}
	}
	
}
