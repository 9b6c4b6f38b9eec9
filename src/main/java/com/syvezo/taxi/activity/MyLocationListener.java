/*
 * Copies each location fix from the location SDK into the map activity's shared locationData,
 * pushes it to the location overlay and redraws the map.
 */
package com.syvezo.taxi.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位SDK监听函数
 */
public class MyLocationListener implements BDLocationListener {

	final TaxiActivity activity;
	
	public MyLocationListener(TaxiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, so the map keeps showing the last known position.
		if (location == null)
			return;
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		activity.locationData.accuracy = location.getRadius();
		activity.locationData.direction = location.getDerect();
		activity.locationOverlay.setData(activity.locationData);
		activity.mapView.refresh();
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
