/*
 * Builds a single blue polyline for a bus line on a map overlay, replacing whatever the overlay
 * drew before. A complete line with a non-empty track string is drawn from its track points;
 * otherwise the path runs through its stations in list order.
 */
package com.syvezo.bus.views;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Symbol;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the course of a bus line as one polyline: its track points ("lng,lat;lng,lat;...") when the
 * track is complete, otherwise the stations in order.
 */
public class BusLineOverlay extends GraphicsOverlay {

    private final Activity activity;

    public BusLineOverlay(Activity activity, MapView mapView) {
        super(mapView);
        this.activity = activity;
    }

    public void setBusLine(BusLine line) {
        removeAll();
        List<GeoPoint> points = new ArrayList<GeoPoint>();
        if (line.getIsComplete() && !TextUtils.isEmpty(line.getLinePoints())) {
            for (String point : line.getLinePoints().split(";")) {
                String[] lngLat = point.split(",");
                if (lngLat.length == 2) {
                    // Each entry is "lng,lat", but GeoPoint takes latitude first, both in
                    // millionths of a degree: "116.4,39.9" becomes GeoPoint(39900000, 116400000).
                    // Entries without exactly two parts are skipped, and a non-numeric part makes
                    // parseDouble throw.
                    points.add(new GeoPoint((int) (Double.parseDouble(lngLat[1]) * 1E6), (int) (Double.parseDouble(lngLat[0]) * 1E6)));
                }
            }
        } else if (line.getStations() != null) {
            for (BusStation station : line.getStations()) {
                points.add(new GeoPoint((int) (station.getLat() * 1E6), (int) (station.getLng() * 1E6)));
            }
        }

        Geometry geometry = new Geometry();
        geometry.setPolyLine(points.toArray(new GeoPoint[points.size()]));
        Symbol symbol = new Symbol();
        symbol.setLineSymbol(symbol.new Color(Color.rgb(0x01, 0x92, 0xcb)),
                (int) activity.getResources().getDimension(R.dimen.busline_map_line_size));
        setData(new Graphic(geometry, symbol));
    }
}
