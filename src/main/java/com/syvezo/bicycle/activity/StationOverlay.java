/*
 * Map layer with one marker per station in the map activity's stations list, built in list order
 * so that marker index i is stations index i. onTap relies on this by storing the index in the
 * popup view's tag for MapPopupClickListener. Tapping a marker fills and shows the popup and plans
 * a walking route to the marker. Tapping elsewhere hides the popup. getCenter returns the middle
 * of the markers' bounding box.
 */
package com.syvezo.bicycle.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bicycle.R;
import com.syvezo.bicycle.model.BicycleStation;

class StationOverlay extends ItemizedOverlay<OverlayItem> {

    final BicycleMapActivity activity;

    public StationOverlay(BicycleMapActivity activity, Drawable defaultMarker) {
        super(defaultMarker, activity.mapView);
        this.activity = activity;
    }

    public void addStationItems() {
        // Clearing first keeps marker indexes matching list indexes after the stations list is
        // replaced.
        removeAll();
        BicycleStation station;
        for (int i = 0; i < activity.stations.size(); i++) {
            station = activity.stations.get(i);
            // Degrees become micro-degree ints by truncation; for example, 121.4737021 becomes
            // 121473702.
            GeoPoint point = new GeoPoint(
                    (int) (station.getLat() * 1E6),
                    (int) (station.getLng() * 1E6));
            // The snippet fills the bicycle_status format with the last and free counts and later
            // becomes the popup text.
            String snippet = String.format(activity.getString(R.string.bicycle_status),
                    station.getLastNumber(), station.getFreeNumber());
            OverlayItem item = new OverlayItem(point, station.getStationName(), snippet);
            addItem(item);
        }
    }

    @Override
    public GeoPoint getCenter() {
        // With zero or one marker, the base implementation decides the center; with more, the
        // bounding box is scanned.
        if (size() > 1) {
            int minLat = 0;
            int maxLat = 0;
            int minLng = 0;
            int maxLng = 0;
            for (int i = 0; i < this.size(); i++) {
                OverlayItem item = getItem(i);
                GeoPoint point = item.getPoint();
                // The first point seeds all four bounds, so no sentinel values are needed.
                if (i == 0) {
                    minLat = point.getLatitudeE6();
                    maxLat = point.getLatitudeE6();
                    minLng = point.getLongitudeE6();
                    maxLng = point.getLongitudeE6();
                } else {
                    if (point.getLatitudeE6() > maxLat) {
                        maxLat = point.getLatitudeE6();
                    }
                    if (point.getLatitudeE6() < minLat) {
                        minLat = point.getLatitudeE6();
                    }

                    if (point.getLongitudeE6() > maxLng) {
                        maxLng = point.getLongitudeE6();
                    }
                    if (point.getLongitudeE6() < minLng) {
                        minLng = point.getLongitudeE6();
                    }
                }
            }
            // Midpoints use integer division; for example, latitudes 31200000 and 31300001 give
            // 31250000. The sums stay within int range because micro-degree values are at most
            // 180000000 in size.
            return new GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        } else {
            return super.getCenter();
        }
    }

    @Override
    public boolean onTap(int index) {
        OverlayItem item = getItem(index);
        activity.popupTitle.setText(item.getTitle());
        activity.popupText.setText(item.getSnippet());
        // 将index记录到popupView的Tag中，以便在点击弹出框时获取。
        activity.popupView.setTag(index);
        activity.popupOverlay.showPopup(activity.popupView, item.getPoint(), 5);

        activity.planWalkingRoute(item.getPoint());
        // Returning true marks the marker tap as handled.
        return true;
    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        if (activity.popupOverlay != null) {
            activity.popupOverlay.hidePop();
            mapView.removeView(activity.popupView);
        }
        // Returning false leaves the tap unconsumed.
        return false;
    }
}
