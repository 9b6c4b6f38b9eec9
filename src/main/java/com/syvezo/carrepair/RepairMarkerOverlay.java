/*
 * Draws one marker per repair shop in the activity's repairs list, opens the shared popup with
 * that shop's details when a marker is tapped, and closes it on map taps. Item positions match
 * list positions, which onTap and the popup click handler rely on to find the shop.
 */
package com.syvezo.carrepair;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.CoordTransform;

import java.util.Iterator;

class RepairMarkerOverlay extends ItemizedOverlay<OverlayItem> {
    final CarRepairMapActivity activity;

    public RepairMarkerOverlay(CarRepairMapActivity activity, Drawable drawable) {
        super(drawable, activity.mapView);
        this.activity = activity;
    }

    public void refreshItems() {
        // Rebuilding from scratch keeps item i aligned with repairs.get(i); addItem sits in the
        // loop's update clause, so it runs after each body.
        removeAll();
        OverlayItem overlayitem;
        for (Iterator iterator = activity.repairs.iterator(); iterator.hasNext(); addItem(overlayitem)) {
            CarRepair carrepair = (CarRepair) iterator.next();
            // Stored coordinates are converted to BD09 first; ad[0] is latitude and ad[1]
            // longitude, each scaled to microdegrees.
            double ad[] = CoordTransform.wgs84ToBd09(carrepair.getLat(), carrepair.getLng());
            GeoPoint geopoint = new GeoPoint((int) (ad[0] * 1000000D), (int) (ad[1] * 1000000D));
            overlayitem = new OverlayItem(geopoint, carrepair.getCompanyName(), carrepair.getAddress());
            overlayitem.setMarker(activity.getResources().getDrawable(R.drawable.park_enough));
        }

    }

    // Center of the bounding box around all items
    @Override
    public GeoPoint getCenter() {
        // With zero or one item the parent class decides the center.
        if (size() > 1) {
            // i and j track the highest and lowest latitude, k and l the highest and lowest
            // longitude.
            int i = 0;
            int j = 0;
            int k = 0;
            int l = 0;
            for (int i1 = 0; i1 < size(); i1++) {
                GeoPoint geopoint = getItem(i1).getPoint();
                if (i1 == 0) {
                    i = geopoint.getLatitudeE6();
                    j = geopoint.getLatitudeE6();
                    k = geopoint.getLongitudeE6();
                    l = geopoint.getLongitudeE6();
                } else {
                    if (geopoint.getLatitudeE6() > i) {
                        i = geopoint.getLatitudeE6();
                    }
                    if (geopoint.getLatitudeE6() < j) {
                        j = geopoint.getLatitudeE6();
                    }
                    if (geopoint.getLongitudeE6() > k) {
                        k = geopoint.getLongitudeE6();
                    }
                    if (geopoint.getLongitudeE6() < l) {
                        l = geopoint.getLongitudeE6();
                    }
                }
            }

            // Example: latitudes 31000000 and 31200000 give 31100000; each sum stays within int
            // range, since no value exceeds 180000000 in size.
            return new GeoPoint((i + j) / 2, (k + l) / 2);
        } else {
            return super.getCenter();
        }
    }

    @Override
    public boolean onTap(int i) {
        OverlayItem overlayitem = getItem(i);
        CarRepair carrepair = (CarRepair) activity.repairs.get(i);
        activity.popupNameView.setText(String.format("%s(%s)", new Object[]{
                carrepair.getCompanyName(), carrepair.getLastYearCreditLevel()
        }));
        activity.popupAreaView.setText(String.format("\u7279\u7EA6\u7EF4\u4FEE\u54C1\u724C\uFF1A%s", new Object[]{
                carrepair.getFranchisedRepairBrand()
        }));
        activity.popupLevelView.setText(String.format("%s(%s)", new Object[]{
                carrepair.getRescurePerson(), carrepair.getRescureContact()
        }));
        activity.popupRatingView.setText(carrepair.getAddress());
        // The tag holds the list index for the popup click handler.
        activity.popupView.setTag(Integer.valueOf(i));
        // Returning true marks the tap as handled.
        activity.popupOverlay.showPopup(activity.popupView, overlayitem.getPoint(), 5);
        return true;
    }

    @Override
    public boolean onTap(GeoPoint geopoint, MapView mapview) {
        // A tap at a map point closes any open popup and removes its view; returning false leaves
        // the tap unhandled.
        if (activity.popupOverlay != null) {
            activity.popupOverlay.hidePop();
            mapview.removeView(activity.popupView);
        }
        return false;
    }
}
