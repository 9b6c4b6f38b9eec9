/* Stand-in for the Baidu map SDK's TransitOverlay (a renderer): keeps the transit plan it is given. */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class TransitOverlay extends Overlay {

	private final Activity activity;
	private final MapView mapView;
	private MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView mapView) {
		this.activity = activity;
		this.mapView = mapView;
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
	}

	/** Nothing is drawn, so there is no drawn extent: null, which leaves the map's centre as it is. */
	public GeoPoint getCenter() {
		return null;
	}
}
