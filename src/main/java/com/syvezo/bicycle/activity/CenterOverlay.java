/*
 * Map layer that holds a single marker at a given point, since showCenter clears earlier items
 * before adding the new one. The constructor needs the activity's mapView to exist already.
 */
package com.syvezo.bicycle.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class CenterOverlay extends ItemizedOverlay<OverlayItem> {

    final BicycleMapActivity activity;

    public CenterOverlay(BicycleMapActivity activity, Drawable defaultMarker) {
        super(defaultMarker, activity.mapView);
        this.activity = activity;
    }

    public void showCenter(GeoPoint point) {
        removeAll();
        OverlayItem item = new OverlayItem(point, "center", "center");
        addItem(item);
    }
}
