/*
 * Shows a map at zoom 16 with a my-location overlay and follows location updates through a
 * RouteMapLocationListener. That listener is added to the LocationHelper singleton in onCreate and
 * removed in onDestroy.
 */
package com.syvezo.common.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.syvezo.common.R;
import com.syvezo.common.utils.LocationHelper;

/**
 * A map that follows the user's location, centred on the first fix (see RouteMapLocationListener).
 */
public class WalkingRouteMapActivity extends Activity {
	/**
	 * These fields are package-private, so RouteMapLocationListener, built with this activity, can
	 * reach them.
	 */
	MapView mapView;
	MapController mapController;
	/**
	 * Created with the activity, so it is never null, even before the first fix.
	 */
	LocationData locationData = new LocationData();
	MyLocationOverlay locationOverlay;
	boolean initialized = true;
	private RouteMapLocationListener locationListener = new RouteMapLocationListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_walking_route_map);
		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		mapController.setZoom(16);
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		LocationHelper.getInstance().addListener(locationListener);
	}

	@Override
	protected void onDestroy() {
		// The listener leaves the long-lived singleton before the map it serves is destroyed.
		LocationHelper.getInstance().removeListener(locationListener);
		mapView.destroy();
		super.onDestroy();
	}
}
