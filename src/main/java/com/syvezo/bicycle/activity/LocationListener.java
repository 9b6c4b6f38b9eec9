/*
 * Receives location fixes and copies latitude, longitude, radius (as accuracy) and direction into
 * the map activity's shared locationData. It then pushes that data to the location overlay and
 * redraws the map. Null fixes are dropped before anything changes.
 */
package com.syvezo.bicycle.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class LocationListener implements BDLocationListener {

    final BicycleMapActivity activity;

    public LocationListener(BicycleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null)
            return;
        activity.locationData.latitude = location.getLatitude();
        activity.locationData.longitude = location.getLongitude();
        activity.locationData.accuracy = location.getRadius();
        activity.locationData.direction = location.getDerect();
        activity.locationOverlay.setData(activity.locationData);
        activity.mapView.refresh();
        // The map pans only on a fix that arrives while centered is true; clearing the flag
        // afterwards means later fixes move the marker but leave the view where it is.
        if (activity.centered) {
            // Degrees are scaled by a million and truncated; for example, 31.2304567 becomes
            // 31230456.
            activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6)));
        }
        activity.centered = false;
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
