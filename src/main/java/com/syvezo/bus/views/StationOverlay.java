/*
 * Shows a bus line's stations and its buses as markers in one map overlay. setStations builds the
 * station markers and keeps them in stationItems, while buses are kept as data. Every change to
 * either calls rebuild, which clears the overlay and adds all station markers, then one marker per
 * bus drawn with the given bus icon. The center reported by getCenter covers the stations only.
 */
package com.syvezo.bus.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusStation;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers of a line's stations, the boarding and alighting ones marked, followed by one marker per
 * bus drawn with the bus icon.
 */
public class StationOverlay extends ItemizedOverlay<OverlayItem> {

    private final Activity activity;
    private final Drawable busIcon;

    private List<OverlayItem> stationItems = new ArrayList<OverlayItem>();
    private List<BusInfo> buses = new ArrayList<BusInfo>();
    private GeoPoint center;

    public StationOverlay(Activity activity, MapView mapView, Drawable busIcon) {
        super(activity.getResources().getDrawable(R.drawable.pins), mapView);
        this.activity = activity;
        this.busIcon = busIcon;
    }

    public void setStations(ArrayList<BusStation> stations, int start, int end) {
        stationItems.clear();
        int minLat = Integer.MAX_VALUE, maxLat = Integer.MIN_VALUE, minLng = Integer.MAX_VALUE, maxLng = Integer.MIN_VALUE;
        for (int i = 0; i < stations.size(); i++) {
            BusStation station = stations.get(i);
            GeoPoint point = new GeoPoint((int) (station.getLat() * 1E6), (int) (station.getLng() * 1E6));
            // The boarding snippet wins when start and end name the same index; all other stations
            // get an empty snippet.
            String snippet = i == start ? activity.getString(R.string.bus_get_on) : i == end ? activity.getString(R.string.bus_get_off) : "";
            stationItems.add(new OverlayItem(point, station.getStationName(), snippet));
            minLat = Math.min(minLat, point.getLatitudeE6());
            maxLat = Math.max(maxLat, point.getLatitudeE6());
            minLng = Math.min(minLng, point.getLongitudeE6());
            maxLng = Math.max(maxLng, point.getLongitudeE6());
        }
        // The midpoint of the stations' box, for example longitudes 116300000 and 116500000 give
        // 116400000; the center is null when the list is empty.
        center = stations.isEmpty() ? null : new GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        rebuild();
    }

    /**
     * The middle of the stations' bounds.
     */
    @Override
    public GeoPoint getCenter() {
        return center;
    }

    /**
     * Replaces the buses shown.
     */
    public void setBusInfos(List<BusInfo> infos) {
        buses = new ArrayList<BusInfo>(infos);
        rebuild();
    }

    /**
     * Replaces the buses with the same ids and adds the others.
     */
    public void updateBusInfos(List<BusInfo> infos) {
        for (BusInfo info : infos) {
            boolean found = false;
            for (int i = 0; i < buses.size(); i++) {
                // The loop does not stop at a match, so every entry with this id is replaced; the
                // found flag keeps the bus from also being appended.
                if (buses.get(i).getBusId().equals(info.getBusId())) {
                    buses.set(i, info);
                    found = true;
                }
            }
            if (!found) {
                buses.add(info);
            }
        }
        rebuild();
    }

    private void rebuild() {
        // Clearing first and then re-adding the stored station markers keeps the stations ahead of
        // the buses and leaves no stale bus marker behind.
        removeAll();
        for (OverlayItem item : stationItems) {
            addItem(item);
        }
        for (BusInfo bus : buses) {
            // The bus's display id becomes the title, and setMarker replaces the default pin with
            // the bus icon.
            OverlayItem item = new OverlayItem(new GeoPoint((int) (bus.getLat() * 1E6), (int) (bus.getLng() * 1E6)), bus.getDisplayId(), "");
            item.setMarker(busIcon);
            addItem(item);
        }
    }
}
