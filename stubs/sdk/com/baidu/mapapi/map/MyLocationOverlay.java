/* Stand-in for the Baidu map SDK's MyLocationOverlay (a renderer): keeps the fix, compass flag and mode it is given. */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	public enum LocationMode {
		FOLLOWING
	}

	private final MapView mapView;
	private LocationData data;
	private boolean compassEnabled;
	private LocationMode mode;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}
}
