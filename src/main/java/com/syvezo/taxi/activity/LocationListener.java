/*
 * Receives Baidu location fixes for TaxiTrackActivity and copies each non-null fix into the
 * activity's shared locationData. It then pushes that data into the location overlay and redraws
 * the map. While mapShown is set, the first non-null fix also centres the map and switches the
 * overlay to following mode, and the flag is then cleared.
 */
package com.syvezo.taxi.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class LocationListener implements BDLocationListener {

    final TaxiTrackActivity activity;

    public LocationListener(TaxiTrackActivity activity) {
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
            if (activity.mapShown) {
                // Baidu GeoPoint takes integer microdegrees, so a latitude of 31.2304 becomes
                // 31230400; the cast truncates any remaining fraction.
                activity.mapController.animateTo(
                        new GeoPoint((int) (activity.locationData.latitude * 1e6),
                                (int) (activity.locationData.longitude * 1e6)));
                activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.FOLLOWING);
            }
            activity.mapShown = false;
        }
    }

    @Override
    public void onReceivePoi(BDLocation location) {
    }
}
