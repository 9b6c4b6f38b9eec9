/*
 * Draws a transfer route on the map as one polyline per segment, each running through the stations
 * between the segment's boarding and alighting positions on its bus line. drawRoute walks the
 * segments in order and gives each a colour from a four-entry palette. drawSegment collects the
 * station points, styles the line with that colour and a width taken from resources, and hands the
 * graphic to the overlay.
 */
package com.syvezo.bus.activity;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Symbol;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.model.BusTransferSegment;

import java.util.ArrayList;
import java.util.List;

public class BusTransferRouteOverlay extends GraphicsOverlay {
	final BusRoutePlanMapActivity2 activity;

	private Context context;
	/**
	 * The palette is cycled in segment order: segments 0 to 3 get blue, green, red and dark grey,
	 * and segment 4 wraps back to blue.
	 */
	int[] colors = { Color.BLUE, Color.GREEN, Color.RED, Color.DKGRAY };

	public BusTransferRouteOverlay(BusRoutePlanMapActivity2 activity, Context context, MapView mapView) {
		super(mapView);

		this.activity = activity;
		this.context = context;
	}

	/**
	 * 画出线路
	 */
	public void drawRoute(BusTransferRoute route) {
		int index = 0;

		List<BusTransferSegment> segments = route.getSegments();

		for (BusTransferSegment segment : segments) {
			drawSegment(segment, colors[index % colors.length]);

			index++;
		}
	}

	/**
	 * 画出线段
	 */
	public void drawSegment(BusTransferSegment segment, int color) {
		List<Object> data = new ArrayList<Object>();
		GeoPoint point = null;

		try {
			// Both indexes are inclusive and 1-based, hence get(i - 1): on 2 and off 4 take the
			// stations at list positions 1, 2 and 3.
			for (int i = segment.getOnIndex(); i <= segment.getOffIndex(); i++) {
				BusStation station = segment.getBusLine().getStations().get(i - 1);
				double lng = station.getLng();
				double lat = station.getLat();
				point = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
				data.add(point);
			}
		} catch (Exception e) {
		}

		GeoPoint[] pts = new GeoPoint[data.size()];
		data.toArray(pts);

		// 构建折线数据
		Geometry lineGeometry = new Geometry();
		lineGeometry.setPolyLine(pts);

		// 设定样式
		Symbol lineSymbol = new Symbol();
		Symbol.Color lineColor = lineSymbol.new Color(color);
		// The line width comes from the busline_map_line_size dimension, which is returned in
		// pixels and truncated to an int.
		lineSymbol.setLineSymbol(lineColor, (int) context.getResources().getDimension(R.dimen.busline_map_line_size));

		// 生成Graphic对象
		Graphic lineGraphic = new Graphic(lineGeometry, lineSymbol);
		setData(lineGraphic);
	}
}
