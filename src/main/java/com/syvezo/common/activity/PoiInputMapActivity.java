/*
 * Lets the user pick a place by tapping a map that starts centred on the last known location. A
 * tap sends its point to the shared SearchManager for reverse geocoding, with a handler built
 * around this activity, and the confirm button returns selectedPoi only once it is set. Location
 * updates come through a listener added to the LocationHelper singleton in onCreate and removed in
 * onDestroy. The MapView is told of each pause, resume, save and restore.
 */
package com.syvezo.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.R;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.SearchManager;

/**
 * Picks a place on the map: a tap is reverse-geocoded into the selected place, and the confirm
 * button returns its "name", "latE6" and "lngE6" with RESULT_OK.
 */
public class PoiInputMapActivity extends Activity implements MKMapTouchListener, View.OnClickListener {

	/**
	 * Package-private, like mapReady and selectedPoi, so same-package classes given this activity
	 * can reach them.
	 */
	MapView mapView = null;
	MapController mapController = null;
	LocationData locationData = null;
	MyLocationOverlay locationOverlay;

	/**
	 * The first location fix centres the map while this is set.
	 */
	boolean mapReady = true;

	/**
	 * Null until a place is set; while it is null, onClick shows a toast and keeps the screen
	 * open.
	 */
	PoiInfo selectedPoi;

	private TextView addressView;
	private LocationHelper locationManager;
	/**
	 * Created with the field so the very same instance is passed to addListener in onCreate and to
	 * removeListener in onDestroy.
	 */
	private InputMapLocationListener locationListener = new InputMapLocationListener(this);

	public void back(View view) {
		onBackPressed();
	}

	/**
	 * Package-private, so same-package helpers holding this activity can show an address under the
	 * map.
	 */
	void setAddress(String address) {
		addressView.setText(address);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poi_map);

		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		mapController.setZoom(17);
		mapView.setBuiltInZoomControls(true);
		mapView.regMapTouchListner(this);

		locationManager = LocationHelper.getInstance();
		locationManager.addListener(locationListener);
		locationData = new LocationData();
		// Without a last fix, the map keeps its default centre and the overlay gets an empty
		// LocationData.
		if (locationManager.getLastLocation() != null) {
			BDLocation location = locationManager.getLastLocation();
			locationData.latitude = location.getLatitude();
			locationData.longitude = location.getLongitude();
			locationData.accuracy = location.getRadius();
			locationData.direction = location.getDerect();
			// GeoPoint takes degrees times 1e6 as ints, so the value is scaled and truncated: a
			// latitude of 39.915123 becomes 39915123.
			mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
		}
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		// The overlay gets its data before it is added, and refresh redraws the map with it.
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();
		mapView.refresh();

		((TextView) findViewById(R.id.poi_title)).setText(R.string.poi_input_map_title);
		addressView = (TextView) findViewById(R.id.location_info);
		findViewById(R.id.poi_confirm_btn).setOnClickListener(this);
	}

	@Override
	public void onMapClick(GeoPoint point) {
		SearchManager searcher = SearchManager.getInstance();
		// The listener is shared by all screens, so it is set again before each search.
		searcher.setAddrListener(new ReverseGeocodeHandler(this));
		searcher.reverseGeocode(point);
	}

	@Override
	public void onMapDoubleClick(GeoPoint point) {
	}

	@Override
	public void onMapLongClick(GeoPoint point) {
	}

	@Override
	public void onClick(View v) {
		if (selectedPoi == null) {
			CommonUtils.showShortToast(R.string.toast_poi_input_map_empty);
			return;
		}
		Intent data = new Intent();
		data.putExtra("name", selectedPoi.getName());
		data.putExtra("latE6", selectedPoi.getLatE6());
		data.putExtra("lngE6", selectedPoi.getLngE6());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		// LocationHelper is a singleton that outlives this activity, so the listener is removed
		// before the map is destroyed.
		locationManager.removeListener(locationListener);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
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

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}
}
