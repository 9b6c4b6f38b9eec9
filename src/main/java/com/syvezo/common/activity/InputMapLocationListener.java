/*
 * Takes each location fix and copies its latitude, longitude, radius and direction into the input
 * map activity's shared location data. It then pushes that data to the location overlay and
 * redraws the map view. The map pans to the fix only while the activity's ready flag is true, and
 * the flag is then cleared.
 */
package com.syvezo.common.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class InputMapLocationListener implements BDLocationListener {

    final PoiInputMapActivity activity;

    public InputMapLocationListener(PoiInputMapActivity activity) {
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
        if (activity.mapReady) {
            // GeoPoint takes integer microdegrees, so 39.5 degrees becomes 39500000 after
            // multiplying by 1e6 and truncating.
            activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6)));
        }
        // This runs after every non-null fix, so the pan happens at most once each time the
        // activity sets the flag.
        activity.mapReady = false;
    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {
    }

}
