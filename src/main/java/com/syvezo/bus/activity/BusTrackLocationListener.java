/*
 * Moves the user's marker on the bus track map. Each non-null fix is copied into the activity's
 * shared locationData, with the fix radius used as its accuracy, and then passed to the location
 * overlay before the map is refreshed. POI callbacks are ignored.
 */
package com.syvezo.bus.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class BusTrackLocationListener implements BDLocationListener {
    final BusTrackMapActivity activity;

    public BusTrackLocationListener(final BusTrackMapActivity activity) {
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
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
