/*
 * Copies each location fix's latitude, longitude, accuracy radius and direction into the map
 * activity's shared locationData. It then hands that data to the location overlay and refreshes
 * the map. Null fixes are ignored, and point-of-interest callbacks do nothing.
 */
package com.syvezo.bus.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MapLocationListener implements BDLocationListener {

    final BusLineMapActivity activity;

    public MapLocationListener(BusLineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            activity.locationData.latitude = location.getLatitude();
            activity.locationData.longitude = location.getLongitude();
            activity.locationData.accuracy = location.getRadius();
            activity.locationData.direction = location.getDerect();
            activity.locationOverlay.setData(activity.locationData);
            activity.mapView.refresh();
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {

    }
}
