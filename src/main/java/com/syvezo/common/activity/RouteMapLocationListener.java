/*
 * Copies each location fix into the walking route activity's shared location data, updates its
 * location overlay and redraws the map. While the activity's initialized flag is true, the map is
 * centered on the fix and the overlay switches to following mode. The flag is then cleared, so
 * later fixes only move the marker.
 */
package com.syvezo.common.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RouteMapLocationListener implements BDLocationListener {

    final WalkingRouteMapActivity activity;


    public RouteMapLocationListener(WalkingRouteMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        activity.locationData.latitude = location.getLatitude();
        activity.locationData.longitude = location.getLongitude();
        activity.locationData.accuracy = location.getRadius();
        activity.locationData.direction = location.getDerect();
        activity.locationOverlay.setData(activity.locationData);
        activity.mapView.refresh();
        if (activity.initialized) {
            // Coordinates become integer microdegrees by multiplying by 1e6 and truncating, so
            // 116.5 becomes 116500000.
            activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6)));
            activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.FOLLOWING);
        }
        // The flag is cleared after every non-null fix, so the centering and the mode switch
        // happen at most once each time the flag is set.
        activity.initialized = false;
    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {
    }

}
