/*
 * Map overlay holding a single marker: each showCenterMarker call clears earlier items before
 * adding the new point, so repeated calls leave only the latest point on the map.
 */
package com.syvezo.carrepair;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class CenterMarkerOverlay extends ItemizedOverlay<OverlayItem> {
    final CarRepairMapActivity activity;

    public CenterMarkerOverlay(CarRepairMapActivity activity, Drawable drawable) {
        super(drawable, activity.mapView);
        this.activity = activity;
    }

    public void showCenterMarker(GeoPoint geopoint) {
        removeAll();
        addItem(new OverlayItem(geopoint, "center", "center"));
    }
}
