/* Stand-in for the Baidu map SDK's Geometry: keeps the shape (a polyline or a circle) it is given. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Geometry {

	private GeoPoint[] points;
	private GeoPoint center;
	private int radius;

	public void setPolyLine(GeoPoint[] points) {
		this.points = points;
		this.center = null;
	}

	/** A circle of radius metres around the centre. */
	public void setCircle(GeoPoint center, int radius) {
		this.center = center;
		this.radius = radius;
		this.points = null;
	}
}
