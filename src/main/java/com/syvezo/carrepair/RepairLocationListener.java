/*
 * Receives location fixes, copies position, accuracy and heading into the activity's shared
 * location data, redraws the location overlay, and centers the map on the first fix only.
 */
package com.syvezo.carrepair;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class RepairLocationListener implements BDLocationListener {
    final CarRepairMapActivity activity;

    public RepairLocationListener(CarRepairMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation) {
        // A null fix is ignored and leaves firstFix unchanged.
        if (bdlocation != null) {
            activity.locationData.latitude = bdlocation.getLatitude();
            activity.locationData.longitude = bdlocation.getLongitude();
            activity.locationData.accuracy = bdlocation.getRadius();
            activity.locationData.direction = bdlocation.getDerect();
            activity.locationOverlay.setData(activity.locationData);
            activity.mapView.refresh();
            if (activity.firstFix) {
                // Degrees become integer microdegrees: 31.2304567 becomes 31230456 after
                // truncation.
                GeoPoint geopoint = new GeoPoint((int) (activity.locationData.latitude * 1000000D), (int) (activity.locationData.longitude * 1000000D));
                activity.mapController.animateTo(geopoint);
            }
            // Cleared after any non-null fix, so later fixes only update the overlay.
            activity.firstFix = false;
        }
    }

    @Override
    public void onReceivePoi(BDLocation bdlocation) {
    }
}
