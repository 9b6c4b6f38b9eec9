/*
 * Shows a map centred on the last known location with a location overlay. For intent type 1, which
 * is the default, it asks the shared search manager for a driving route between the start and end
 * coordinates and draws the first route of the result. Type 2 only adds an empty route overlay.
 * The location listener is added in onCreate and removed in onDestroy, and the map view's
 * lifecycle calls are forwarded.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.DrivingRouteListener;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.SearchManager;

public class DrivingRouteMapActivity extends Activity implements DrivingRouteListener {
	
	MapView mapView = null;
	MapController mapController = null;
	MyLocationOverlay locationOverlay;
	LocationData locationData = null;
	
	private LocationHelper locationManager;
	private MapLocationListener locationListener = new MapLocationListener(this);
	
	boolean autoCenter = true;
	
	public void back(View view) {
		onBackPressed();
	}

	private SearchManager searchManager;
	
	@Override
	public void onDrivingRouteResult(MKDrivingRouteResult result, int error) {
		// A null result or one without a plan is reported; otherwise the first route of the first
		// plan is drawn, and error is not looked at.
		if(result == null || result.getPlan(0) == null) {
			CommonUtils.showShortToast(R.string.toast_map_search_no_result);
		} else {
			RouteOverlay routeOverlay = new RouteOverlay(this, mapView);
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_route_map);
		
		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		// Zoom level 17 is set before any centre, so the view opens close in.
		mapController.setZoom(17);
		mapView.setBuiltInZoomControls(true);
		
		locationManager = LocationHelper.getInstance();
		locationManager.addListener(locationListener);
		
		locationData = new LocationData();
		// Without a last fix, the map keeps its default centre and the overlay gets an empty
		// LocationData.
		if(locationManager.getLastLocation() != null) {
			BDLocation location = locationManager.getLastLocation();
			locationData.latitude = location.getLatitude();
			locationData.longitude = location.getLongitude();
			locationData.accuracy = location.getRadius();
			locationData.direction = location.getDerect();
			// Degrees are scaled to E6 integers, so a latitude of 31.5 becomes 31500000.
			mapController.setCenter(new GeoPoint((int)(locationData.latitude * 1e6), (int)(locationData.longitude * 1E6)));
		}
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();
		mapView.refresh();
		
		TextView titleView = (TextView) findViewById(R.id.driving_route_title);
		
		Intent intent = getIntent();
		// A missing "type" extra counts as 1.
		switch(intent.getIntExtra("type", 1)) {
		case 1:
			String endName = intent.getStringExtra("end_name");
			titleView.setText(endName);
			// Start is read as double extras and end as float extras. The sender must store each
			// with exactly these types, because a typed getter on a differently typed extra
			// returns the default 0.
			int startLat = (int) (intent.getDoubleExtra("start_lat", 0) * 1e6);
			int startLon = (int) (intent.getDoubleExtra("start_lng", 0) * 1e6);
			MKPlanNode startNode = new MKPlanNode();
			startNode.pt = new GeoPoint(startLat, startLon);
			MKPlanNode endNode = new MKPlanNode();
			int lat = (int)(intent.getFloatExtra("end_lat", 0) * 1e6);
			int longe = (int)(intent.getFloatExtra("end_lng", 0) * 1e6);
			endNode.pt = new GeoPoint(lat, longe);
			searchManager = SearchManager.getInstance();
			searchManager.setDrivingListener(this);
			// The plan nodes carry only coordinates. The result comes back through
			// onDrivingRouteResult, because this activity was just set as the driving listener.
			searchManager.drivingSearch(null, startNode, null, endNode);
			break;
		case 2:
			RouteOverlay routeOverlay = new RouteOverlay(this, mapView);
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// The listener holds this activity, so it is removed from the shared LocationHelper before
		// the map is destroyed.
		locationManager.removeListener(locationListener);
		mapView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// The MapView needs its own pause and resume calls, and the matching forward is in
		// onResume.
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

}
