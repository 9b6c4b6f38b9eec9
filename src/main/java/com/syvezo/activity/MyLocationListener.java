/*
 * Receives location fixes, copies each one into the fragment's location data, pushes that data to
 * the location overlay and redraws the map.
 */
package com.syvezo.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位监听，收到新位置时更新我的位置图层，首次定位时将地图移到当前位置
 * 
 */
public class MyLocationListener implements BDLocationListener {

	final MapFragment mapActivity;

	public MyLocationListener(MapFragment mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored and does not clear autoCenter.
		if (location == null)
			return;

		mapActivity.locationData.latitude = location.getLatitude();
		mapActivity.locationData.longitude = location.getLongitude();
		mapActivity.locationData.accuracy = location.getRadius();
		mapActivity.locationData.direction = location.getDerect();
		mapActivity.locationOverlay.setData(mapActivity.locationData);
		mapActivity.mapView.refresh();
		if (mapActivity.autoCenter) {
			mapActivity.mapController.animateTo(new GeoPoint(
					(int) (mapActivity.locationData.latitude * 1e6),
					(int) (mapActivity.locationData.longitude * 1e6)));
		}
		// This is cleared after every fix, so the map animates to the user only on the first fix
		// after autoCenter was set to true.
		mapActivity.autoCenter = false;
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
