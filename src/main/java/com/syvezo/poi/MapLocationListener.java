/*
 * Copies each non-null location fix into the route-map activity's shared location data, hands it
 * to the location overlay and redraws the map; null fixes are ignored.
 */
package com.syvezo.poi;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapLocationListener implements BDLocationListener {

	private final DrivingRouteMapActivity activity;
	
	public MapLocationListener(DrivingRouteMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			activity.locationData.latitude = location
					.getLatitude();
			activity.locationData.longitude = location
					.getLongitude();
			activity.locationData.accuracy = location
					.getRadius();
			activity.locationData.direction = location
					.getDerect();
			activity.locationOverlay
					.setData(activity.locationData);
			activity.mapView.refresh();
			if (activity.autoCenter) {
				// GeoPoint takes integer microdegrees, so latitude 31.2304 becomes 31230400.
				activity.mapController
						.animateTo(new GeoPoint(
								(int) (activity.locationData.latitude * 1e6),
								(int) (activity.locationData.longitude * 1e6)));
			}
			// Cleared on every fix, so the map centres only on the first fix after autoCenter is
			// raised.
			activity.autoCenter = false;
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
