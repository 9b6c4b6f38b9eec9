/*
 * Copies each new location fix into the map activity's shared LocationData, passes it to the
 * my-location overlay and redraws the map. On the first fix it also animates the map to the user
 * and switches the overlay to following mode.
 */
package com.syvezo.ruralbus;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapLocationListener implements BDLocationListener {
    final RuralBusMapActivity activity;

    public MapLocationListener(RuralBusMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes are ignored entirely, so firstFix stays set until a real fix arrives.
        if (location != null) {
            activity.locationData.latitude = location.getLatitude();
            activity.locationData.longitude = location.getLongitude();
            activity.locationData.accuracy = location.getRadius();
            activity.locationData.direction = location.getDerect();
            activity.locationOverlay.setData(activity.locationData);
            activity.mapView.refresh();
            if (activity.firstFix) {
                // Degrees become integer microdegrees for GeoPoint, e.g. 30.5 becomes 30500000.
                activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1E6), (int) (activity.locationData.longitude * 1E6)));
                activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.FOLLOWING);
            }
            // This flag is cleared after every non-null fix, so the camera jump and the mode
            // switch happen only once.
            activity.firstFix = false;
        }
    }

    @Override
    public void onReceivePoi(BDLocation location) {

    }
}
