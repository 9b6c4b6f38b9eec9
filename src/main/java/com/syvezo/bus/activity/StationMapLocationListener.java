/*
 * Copies each location fix into the map activity's locationData and passes that data to the
 * location overlay. A null fix is ignored, and POI callbacks do nothing.
 */
package com.syvezo.bus.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class StationMapLocationListener implements BDLocationListener {
	final BusStationMapActivity activity;

	public StationMapLocationListener(BusStationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;

		// The fields are overwritten in place on the object the activity holds, and that same
		// object is then handed to the overlay.
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		activity.locationData.accuracy = location.getRadius(); // 设置定位数据的精度信息
		activity.locationData.direction = location.getDerect(); // 设置定位数据的方向信息
		// 更新定位数据
		activity.locationOverlay.setData(activity.locationData);
		// 更新图层数据执行刷新后生效
		activity.mapView.refresh();
	}

	public void onReceivePoi(BDLocation poiLocation) {
	}
}
