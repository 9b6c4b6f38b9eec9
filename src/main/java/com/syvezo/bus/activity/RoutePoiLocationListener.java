/*
 * Updates the user's marker on the POI map from each non-null location fix and, on the first fix
 * only, may pan the map to that spot.
 */
package com.syvezo.bus.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RoutePoiLocationListener implements BDLocationListener {
    final RoutePoiMapActivity activity;

    public RoutePoiLocationListener(final RoutePoiMapActivity activity) {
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
        // The map pans only while myLocation is set and autoCenter is still true. autoCenter is
        // cleared after every fix, so later fixes never pan. GeoPoint takes microdegrees, so a
        // latitude of 30.5 becomes 30500000.
        if (activity.myLocation && activity.autoCenter) {
            activity.mapController
                    .animateTo(new GeoPoint(
                            (int) (activity.locationData.latitude * 1e6),
                            (int) (activity.locationData.longitude * 1e6)));
        }
        activity.autoCenter = false;
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
