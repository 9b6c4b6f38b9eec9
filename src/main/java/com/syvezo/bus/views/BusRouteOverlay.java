/*
 * Places two pin markers for each ride of a transfer route: first the station to get on, then the
 * one to get off. Each marker is titled with the station name and described by the line name plus
 * a get-on or get-off label. While adding them, it tracks the bounding box of all markers, and
 * getCenter reports the midpoint of that box.
 */
package com.syvezo.bus.views;

import android.app.Activity;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.model.BusTransferSegment;

/**
 * Markers of a transfer route: for each ride the station to get on and the one to get off (station
 * indexes of a segment count from 1).
 */
public class BusRouteOverlay extends ItemizedOverlay<OverlayItem> {

    private final Activity activity;
    private GeoPoint center;

    public BusRouteOverlay(Activity activity, MapView mapView) {
        super(activity.getResources().getDrawable(R.drawable.pins), mapView);
        this.activity = activity;
    }

    public void setRoute(BusTransferRoute route) {
        removeAll();
        // The extreme starting values are replaced by the first marker's coordinates, so they
        // never reach the center.
        int minLat = Integer.MAX_VALUE, maxLat = Integer.MIN_VALUE, minLng = Integer.MAX_VALUE, maxLng = Integer.MIN_VALUE;
        for (BusTransferSegment segment : route.getSegments()) {
            String lineName = segment.getBusLine().getLineName();
            int[] indexes = { segment.getOnIndex(), segment.getOffIndex() };
            for (int i = 0; i < indexes.length; i++) {
                // Segment indexes count from 1, hence the minus one: an on-index of 3 picks the
                // third station in the list.
                BusStation station = segment.getBusLine().getStations().get(indexes[i] - 1);
                GeoPoint point = new GeoPoint((int) (station.getLat() * 1E6), (int) (station.getLng() * 1E6));
                String snippet = lineName + (i == 0 ? activity.getString(R.string.bus_get_on) : activity.getString(R.string.bus_get_off));
                addItem(new OverlayItem(point, station.getStationName(), snippet));
                minLat = Math.min(minLat, point.getLatitudeE6());
                maxLat = Math.max(maxLat, point.getLatitudeE6());
                minLng = Math.min(minLng, point.getLongitudeE6());
                maxLng = Math.max(maxLng, point.getLongitudeE6());
            }
        }
        // With no markers the center is null; otherwise, for example, latitudes 39900000 and
        // 40100000 give 40000000.
        center = size() == 0 ? null : new GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2);
    }

    /**
     * The middle of the markers' bounds.
     */
    @Override
    public GeoPoint getCenter() {
        return center;
    }
}
