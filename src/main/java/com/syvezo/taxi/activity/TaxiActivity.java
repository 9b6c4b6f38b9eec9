/*
 * Lets a passenger pick a pickup point by dragging the map under a fixed center pin, and starts
 * taxi requests from that point. Each finished map move clears the pickup address and
 * reverse-geocodes the new map center through the shared SearchManager. The TaxiOrderManager
 * singleton is connected and logged into in onCreate, and onResume asks it for nearby empty taxis
 * once it reports a login. A TextSwitcher cycles through the hints list: run() reposts itself on
 * the handler every refreshInterval ms between onResume and onPause. publishTaxi and
 * addTaxiFromDetail open child screens with request codes 0 and 1, and onActivityResult tells the
 * two apart by those codes.
 */
package com.syvezo.taxi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.utils.Alignment;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.SearchManager;
import com.syvezo.common.utils.TileAxis;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.model.TaxiInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TaxiActivity extends Activity implements MKMapViewListener, Runnable, ViewSwitcher.ViewFactory {

	MapView mapView = null;
	private MapController mapController = null;

	LocationData locationData = null;
	MyLocationOverlay locationOverlay;

	TaxiOverlay2 taxiOverlay;

	private TextView fromLocationView;
	private EditText fromEdit;
	private TextSwitcher dragMapSwitcher;

	/**
	 * Reverse-geocoded address of the map center, or null while a lookup is pending; publishTaxi
	 * refuses to continue while it is null.
	 */
	private String fromLocation;

	private LocationHelper locationManager;
	private SearchManager geocoder;

	/**
	 * Hints cycled by run(): index 0 is the drag-map hint and index 1, once present, is the
	 * nearby-taxi count from updateNearbyCount. onDestroy sets the list to null, and run() then
	 * stops rescheduling itself.
	 */
	private ArrayList<String> hints;
	/**
	 * Delay in milliseconds between hint changes, and before the first change after onResume. It
	 * is static, so every instance shares it.
	 */
	private static int refreshInterval = 5000;
	private int hintIndex = 0;

	private TaxiOrderManager taxiService;

	/**
	 * Registered with taxiService for the whole activity lifetime and also used to post run() for
	 * the hint rotation.
	 */
	private Handler handler = new TaxiActivityHandler(this);
	private MyLocationListener locationListener = new MyLocationListener(this);

	ProgressDialog progressDialog;

	/**
	 * Shows a progress dialog that cannot be cancelled, then logs in. The dialog is kept in a
	 * package-visible field, where it stays reachable after this method returns.
	 */
	private void queryTaxi() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_querying), false, false);
		taxiService.login(new LoginCallback(this));
	}

	/**
	 * The SearchManager is fetched and its listener set only on the first call; later calls reuse
	 * it. Degrees become integer E6 values by truncation, e.g. 39.9151234 becomes 39915123.
	 */
	private void reverseGeocodeLocation(double lat, double lng) {
		if (geocoder == null) {
			geocoder = SearchManager.getInstance();
			geocoder.setAddrListener(new ReverseGeocodeListener(this));
		}
		geocoder.reverseGeocode(new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6)));
	}

	/**
	 * callType 1 also sends tid; other types omit it. Request code 0 makes onActivityResult clear
	 * fromEdit whatever the child returns.
	 */
	void publishTaxi(int callType, String tid) {
		if (fromLocation == null) {
			CommonUtils.showShortToast(R.string.toast_location_failed);
		} else {
			Intent intent = new Intent(TaxiActivity.this, TaxiPublishActivity.class);
			intent.putExtra("type", callType);

			if (callType == 1) {
				intent.putExtra("tid", tid);
			}

			// Appends the typed detail to the geocoded address with no separator, e.g. "Main St" +
			// "Gate 3" gives "Main StGate 3". The coordinates sent are the map center, not the
			// device fix.
			String fullFrom = fromLocation + fromEdit.getText().toString();
			intent.putExtra("src_name", fullFrom);
			intent.putExtra("src_latE6", mapView.getMapCenter().getLatitudeE6());
			intent.putExtra("src_lngE6", mapView.getMapCenter().getLongitudeE6());

			startActivityForResult(intent, 0);
		}
	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap; its only button goes through
	 * FinishDialogListener.
	 */
	void showAlert(String msg) {
		new AlertDialog.Builder(this).setTitle(R.string.alert).setMessage(msg).setCancelable(false).setPositiveButton(R.string.confirm, new FinishDialogListener(this)).create().show();
	}

	void updateNearbyCount(List<TaxiInfo> nearbyTaxis) {
		// keep the first hint and replace the second with the nearby count
		if (hints.size() >= 2) {
			hints.remove(1);
		}
		if (nearbyTaxis.size() > 0) {
			hints.add(String.format(getString(R.string.taxi_empty_nearby_num), nearbyTaxis.size()));
		} else {
			hints.add(getString(R.string.taxi_no_empty_nearby));
		}
	}

	/**
	 * Shows the same blocking progress dialog as queryTaxi before querying reservations; 100 is
	 * passed through as given.
	 */
	final void queryReservations() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_querying), false, false);
		taxiService.queryReservations(100, new ReserveCheckCallback(this));
	}

	/**
	 * A null address shows a fixed loading placeholder in place of the address.
	 */
	final void setFromLocation(String fromLocation) {
		this.fromLocation = fromLocation;
		fromLocationView.setText(String.format(getString(R.string.taxi_from_location), this.fromLocation == null ? "读取中" : this.fromLocation));
	}

	final void queryReservedTaxi() {
		taxiService.queryReservationStatus(100, new EmptyCallback(this));
	}

	/**
	 * 查询附近空车
	 */
	public void queryEmptyTaxi(final View v) {
		// Button handler: searches around the current map center for at most 50 taxis.
		queryEmptyTaxi(mapView.getMapCenter(), 50);
	}

	public void queryEmptyTaxi(final GeoPoint center, final int maxCount) {
		taxiService.queryNearbyTaxis(center, maxCount, new NearbyTaxiCallback(this));
	}

	public void nextTaxiPublish(final View v) {
		publishTaxi(0, null);
	}

	/**
	 * Opens the POI search in mode 1, centered on the map center. Request code 1 makes
	 * onActivityResult copy the chosen name into fromEdit.
	 */
	public void addTaxiFromDetail(final View v) {
		Intent intent = new Intent(this, TaxiPoiInputActivity.class);
		intent.putExtra("poi_search_type", 1);
		intent.putExtra("latE6", mapView.getMapCenter().getLatitudeE6());
		intent.putExtra("lngE6", mapView.getMapCenter().getLongitudeE6());
		startActivityForResult(intent, 1);
	}

	public void zoomIn(View v) {
		mapController.zoomIn();
	}

	public void zoomOut(View v) {
		mapController.zoomOut();
	}

	public void back(final View v) {
		onBackPressed();
	}

	public void toTaxiHistory(View v) {
		Intent intent = new Intent(this, TaxiHistoryActivity.class);
		startActivity(intent);
	}

	/**
	 * Does nothing when no fix is available yet; otherwise it pans to the fix and starts a new
	 * address lookup.
	 */
	public void locateMe(View v) {
		BDLocation loc = locationManager.getLastLocation();
		if (loc != null) {
			mapController.animateTo(new GeoPoint((int) (loc.getLatitude() * 1E6), (int) (loc.getLongitude() * 1E6)));
			reverseGeocodeLocation(loc.getLatitude(), loc.getLongitude());
		}
	}

	/**
	 * @see com.baidu.mapapi.map.MKMapViewListener#onMapLoadFinish()
	 */
	@Override
	public void onMapLoadFinish() {
	}

	@Override
	public void onMapAnimationFinish() {
	}

	/**
	 * @see com.baidu.mapapi.map.MKMapViewListener#onClickMapPoi(com.baidu.mapapi.map.MapPoi)
	 */
	@Override
	public void onClickMapPoi(MapPoi mapPoiInfo) {
	}

	/**
	 * @see com.baidu.mapapi.map.MKMapViewListener#onGetCurrentMap(android.graphics.Bitmap)
	 */
	@Override
	public void onGetCurrentMap(Bitmap bitmap) {
	}

	/**
	 * @see com.baidu.mapapi.map.MKMapViewListener#onMapMoveFinish()
	 */
	@Override
	public void onMapMoveFinish() {
		// Clears the address first, so publishTaxi rejects requests until the lookup for the new
		// center arrives. E6 values go back to degrees by division, e.g. 39915000 becomes 39.915.
		setFromLocation(null);
		GeoPoint center = mapView.getMapCenter();
		double lat = (double) center.getLatitudeE6() / 1E6;
		double lng = (double) center.getLongitudeE6() / 1E6;
		reverseGeocodeLocation(lat, lng);
	}

	@Override
	public void run() {
		// Synchronizes on the activity. The null check matters because onDestroy nulls hints, and
		// leaving it null ends the rotation, since nothing is reposted.
		synchronized (this) {
			// show the next hint and schedule the following one
			if (hints != null && hints.size() > 0) {
				// Wraps around the list: with two hints the index goes 0, 1, 0 and so on; with one
				// hint it stays 0.
				hintIndex = (hintIndex + 1) % hints.size();
				dragMapSwitcher.setText(hints.get(hintIndex));

				handler.postDelayed(this, refreshInterval);
			}
		}
	}

	/**
	 * @see android.app.Activity#onActivityResult(int, int,
	 *      android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 0:
			fromEdit.setText(null);
			break;
		case 1:
			// Only a successful pick carries data; a cancelled search leaves fromEdit unchanged.
			if (resultCode == RESULT_OK) {
				String name = data.getStringExtra("name");
				fromEdit.setText(name);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi);

		// Above API level 9 the main-thread policy is relaxed to allow every operation.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		taxiService = TaxiOrderManager.getInstance();
		// The handler is registered before connect(), so it is already in place when the
		// connection and login run.
		taxiService.addHandler(handler);

		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		mapController.setZoom(15);

		WaybookApp app = WaybookApp.getInstance();
		mapView.regMapViewListener(app.mapManager, this);

		ImageView centerMarker = (ImageView) findViewById(R.id.home_center_marker);
		Drawable centerIcon = getResources().getDrawable(R.drawable.taxi_pin_passenger);
		centerMarker.setImageDrawable(CommonUtils.alignDrawable(centerIcon, Alignment.CENTER_BOTTOM));

		locationManager = LocationHelper.getInstance();
		locationManager.addListener(locationListener);

		locationData = new LocationData();
		BDLocation lastLoc = locationManager.getLastLocation();

		// Without a last fix the map keeps its default center and fromLocation stays null until
		// the map is moved or locateMe succeeds.
		if (lastLoc != null) {
			locationData.latitude = lastLoc.getLatitude();
			locationData.longitude = lastLoc.getLongitude();
			locationData.accuracy = lastLoc.getRadius();
			locationData.direction = lastLoc.getDerect();
			mapController.setCenter(new GeoPoint((int) (locationData.latitude * 1E6), (int) (locationData.longitude * 1E6)));
			reverseGeocodeLocation(locationData.latitude, locationData.longitude);
		}

		locationOverlay = new MyLocationOverlay(mapView);
		// The overlay receives the same LocationData object that was filled above.
		locationOverlay.setData(locationData);

		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();

		Drawable carMarker = getResources().getDrawable(R.drawable.taxi_pin_driver);
		taxiOverlay = new TaxiOverlay2(this, this, carMarker);
		mapView.getOverlays().add(taxiOverlay);

		mapView.refresh();

		fromLocationView = (TextView) findViewById(R.id.from_location);

		dragMapSwitcher = (TextSwitcher) findViewById(R.id.drag_map);
		dragMapSwitcher.setFactory(this);

		Animation in = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		Animation out = AnimationUtils.loadAnimation(this, R.anim.push_top_out);
		dragMapSwitcher.setInAnimation(in);
		dragMapSwitcher.setOutAnimation(out);

		// Shows the same text as hints[0], so the starting hintIndex of 0 matches what is on
		// screen.
		dragMapSwitcher.setText(getString(R.string.taxi_drag_map_to_select));

		fromEdit = (EditText) findViewById(R.id.from);

		hints = new ArrayList<String>();
		hints.add(getString(R.string.taxi_drag_map_to_select));

		taxiService.connect();
		// Login starts only after connect() has been called.
		queryTaxi();
	}

	@Override
	protected void onDestroy() {
		// The handler is removed and the service disconnected before hints is nulled and the map
		// destroyed.
		taxiService.removeHandler(handler);

		taxiService.disconnect();

		if (hints != null) {
			hints.clear();
			hints = null;
		}
		locationManager.removeListener(locationListener);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		mapView.onPause();

		if (handler != null) {
			// Cancels the pending hint tick; onResume posts a new one, so only one tick is pending
			// per resumed period.
			handler.removeCallbacks(this);
		}

		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		mapView.onResume();

		if (handler != null) {
			handler.postDelayed(this, refreshInterval);
		}

		// The nearby query is skipped until the service reports a login.
		if (taxiService.isLoggedIn()) {
			queryEmptyTaxi(mapView.getMapCenter(), 50);
		}

		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Tiles the paper background across the hint switcher horizontally, again on every focus
		// change.
		CommonUtils.tileBackground(this, dragMapSwitcher, R.drawable.taxi_paper_carinfo, TileAxis.X);
	}

	@Override
	public View makeView() {
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setTextColor(getResources().getColor(R.color.brown_text));
		return tv;
	}
}
