/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (a renderer): keeps its items in order. A tap at a
 * point (onTap(GeoPoint, MapView)) goes to the nearest item's onTap(int), which subclasses override.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {

	private final Drawable defaultMarker;
	private final MapView mapView;
	private final List<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(T item) {
		items.add(item);
	}

	/** The item is kept by reference, so a changed point is already in place. */
	public boolean updateItem(T item) {
		return items.contains(item);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	public T getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** The first item's point, or null when there is none. */
	public GeoPoint getCenter() {
		if (items.isEmpty()) {
			return null;
		}
		return items.get(0).getPoint();
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** Taps the item nearest to the point; with no items nothing is tapped. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		// A tap anywhere goes to the nearest item; the SDK taps only an item whose marker is hit.
		int nearest = -1;
		double best = Double.MAX_VALUE;
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			if (p == null || point == null) {
				continue;
			}
			double dLat = p.getLatitudeE6() - (double) point.getLatitudeE6();
			double dLng = p.getLongitudeE6() - (double) point.getLongitudeE6();
			double d = dLat * dLat + dLng * dLng;
			if (d < best) {
				best = d;
				nearest = i;
			}
		}
		if (nearest < 0) {
			return false;
		}
		return onTap(nearest);
	}
}
