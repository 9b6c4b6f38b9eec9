/* Stand-in for the Baidu map SDK's MapController (a renderer): keeps the map's centre and zoom level. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	static final float MIN_ZOOM = 3f;
	static final float MAX_ZOOM = 19f;

	/** Until a centre is set the map shows the default city (Jining). */
	private GeoPoint center = new GeoPoint(35415000, 116587100);
	private float zoom = 12f;
	private boolean clickEnabled;

	MapController() {
	}

	/** A null centre leaves the map where it is. */
	public void setCenter(GeoPoint center) {
		if (center != null) {
			this.center = center;
		}
	}

	/** No animation here: the centre moves at once. */
	public void animateTo(GeoPoint center) {
		setCenter(center);
	}

	public float setZoom(float zoom) {
		this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		return this.zoom;
	}

	public boolean zoomIn() {
		float old = zoom;
		return setZoom(old + 1) != old;
	}

	public boolean zoomOut() {
		float old = zoom;
		return setZoom(old - 1) != old;
	}

	public void enableClick(boolean enabled) {
		this.clickEnabled = enabled;
	}

	GeoPoint getCenter() {
		return center;
	}
}
