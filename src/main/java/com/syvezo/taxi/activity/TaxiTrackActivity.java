/*
 * Screen for following an accepted order. It shows the current order's driver details and a map
 * with the user's location layer, plus a TaxiOverlay holding the pickup pin and the driver marker.
 * One Handler both receives order-manager messages and drives polling: onResume posts run, each
 * run queries the driver info and reposts itself after 20 seconds, and onPause removes the pending
 * run. The rating and breach buttons call the manager behind a blocking progress dialog, and they
 * start disabled when the order is already rated.
 */
package com.syvezo.taxi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.TileAxis;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.model.TaxiUserInfo;
import com.syvezo.user.utils.UserManager;

public class TaxiTrackActivity extends Activity implements Runnable {

	MapView mapView = null;
	MapController mapController = null;
	LocationData locationData = null;
	/**
	 * Added to LocationHelper in onCreate and removed in onDestroy.
	 */
	private LocationListener locationListener = new LocationListener(this);

	View orderInfoView;
	PopupOverlay popupOverlay = null;
	View popView = null;
	TextView popLabel;
	boolean mapShown = true;

	private LocationHelper locationManager;
	MyLocationOverlay locationOverlay;
	private TaxiOverlay driverOverlay;
	ProgressDialog progressDialog;
	/**
	 * Registered with the order manager and also used as the queue for the 20-second poll. onPause
	 * removes only the poll runnable, so manager messages still arrive while paused.
	 */
	private Handler pollHandler = new TrackHandler(this);
	UserManager userManager;
	TaxiOrderManager taxiManager;
	private Animation.AnimationListener mapToggleListener;
	TaxiOrderRecord orderRecord;
	private Button goodButton;
	private Button badButton;
	private Button breachButton;

	public void back(View view) {
		onBackPressed();
	}

	private void initRateButtons() {
		this.goodButton = (Button) this.findViewById(R.id.rb_good);
		this.goodButton.setOnClickListener(new RateGoodClickListener(this));
		this.badButton = (Button) this.findViewById(R.id.rb_bad);
		this.badButton.setOnClickListener(new RateBadClickListener(this));
		this.breachButton = (Button) this.findViewById(R.id.rb_breach);
		this.breachButton.setOnClickListener(new ReportBreachClickListener(this));
		
		// An already-rated order opens with all three buttons disabled, so no second rating or
		// report can be started from this screen.
		if (this.orderRecord.getIsrate()) {
			this.setRateEnabled(false);			
		}
	}

	final void reportBreach() {
		// Not cancelable by back or outside touch; only a later dismiss call closes it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_submitting), false, false);

		taxiManager.reportBreach(orderRecord.getUUID(), new ReportBreachCallback(this));
	}
	
	void submitRating(int rating) {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_submitting), false, false);

		taxiManager.rateUser(orderRecord.getUUID(), rating, new RateCallback(this));
	}

	public void moveMapToMyLocation(View view) {
		BDLocation lastLocation = locationManager.getLastLocation();
		if (lastLocation != null) {
			// Degrees are scaled to integer microdegrees and truncated, e.g. 31.2304567 becomes
			// 31230456. Before the first fix the method does nothing.
			GeoPoint geoPoint = new GeoPoint((int) (lastLocation.getLatitude() * 1E6), (int) (lastLocation.getLongitude() * 1E6));
			mapController.animateTo(geoPoint);
		}
	}

	void updateDriverInfo(TaxiUserInfo taxiUser) {
		driverOverlay.setTaxiPosition(taxiUser);
		// refresh makes the moved driver marker appear on the map.
		mapView.refresh();
	}

	void setRateEnabled(boolean enable) {
		goodButton.setEnabled(enable);
		badButton.setEnabled(enable);
		breachButton.setEnabled(enable);
	}

	public void toggleMapView(View view) {
		// The tag holds the panel's expanded flag as a Boolean, and onCreate seeds it with false
		// on the expand button. A view without a tag would throw when unboxed.
		boolean expanded = (Boolean) view.getTag();
		if (expanded) {
			Animation pushDownIn = AnimationUtils.loadAnimation(this, R.anim.pack_down_in);
			pushDownIn.setAnimationListener(mapToggleListener);
			orderInfoView.startAnimation(pushDownIn);
		} else {
			Animation pushUpOut = AnimationUtils.loadAnimation(this, R.anim.pack_up_out);
			pushUpOut.setAnimationListener(mapToggleListener);
			orderInfoView.startAnimation(pushUpOut);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_track);

		userManager = UserManager.getInstance();
		taxiManager = TaxiOrderManager.getInstance();
		taxiManager.addHandler(pollHandler);
		// Precondition: the manager must already hold a current order with its taxi set, because
		// both are dereferenced here without checks.
		orderRecord = taxiManager.getCurrentOrder();
		final TextView title = (TextView) findViewById(R.id.taxi_track_title);
		title.setText(orderRecord.getTaxi().getPlate());
		this.orderInfoView = this.findViewById(R.id.taxi_order_info);
		orderInfoView.setOnTouchListener(new ConsumeTouchListener(this));
		RelativeLayout parent = (RelativeLayout) this.findViewById(R.id.taxi_track_pannel);
		// Brought to front so the info panel draws over the map in the shared RelativeLayout.
		parent.bringChildToFront(this.orderInfoView);

		// The portrait path is resolved against the region manager's taxi server address at index
		// 0.
		String url = UserManager.buildUrl(RegionManager.getInstance().getServerAddress("taxi", 0), orderRecord.getTaxi().getPortrait());
		ImageView headView = (ImageView) findViewById(R.id.taxi_driver_img);
		// The stub image shows until the portrait loads; the result is cached in memory and on
		// disk.
		ImageLoader.getInstance().displayImage(url, headView, new DisplayImageOptions.Builder().showStubImage(R.drawable.userimage).cacheInMemory().cacheOnDisc().build());

		TextView drivername = (TextView) findViewById(R.id.taxi_driver_name);
		drivername.setText(orderRecord.getTaxi().getName());

		final TextView plateView = (TextView) findViewById(R.id.car_no);
		plateView.setText(orderRecord.getTaxi().getPlate());

		final TextView praiseNumView = (TextView) findViewById(R.id.praise_num);
		praiseNumView.setText(String.valueOf(orderRecord.getTaxi().getPrate()));

		final TextView negativeNumView = (TextView) findViewById(R.id.negative_num);
		negativeNumView.setText(String.valueOf(orderRecord.getTaxi().getNrate()));

		final TextView breachNumView = (TextView) findViewById(R.id.breach_num);
		breachNumView.setText(String.valueOf(orderRecord.getTaxi().getErate()));

		ImageButton callButton = (ImageButton) findViewById(R.id.call);
		callButton.setOnClickListener(new CallDriverClickListener(this));
		// With no phone number, the call button is disabled.
		if (TextUtils.isEmpty(orderRecord.getTaxi().getPhone())) {
			callButton.setEnabled(false);
		}

		this.initRateButtons();
		// 地图初始化
		mapView = (MapView) findViewById(R.id.taxi_track_mapview);
		// 得到地图控制器,用它控制平移和缩放
		mapController = mapView.getController();
		mapController.setZoom(17.0F);

		// 定位初始化
		locationManager = LocationHelper.getInstance();
		locationManager.addListener(locationListener);
		locationData = new LocationData();
		BDLocation lastLocation = locationManager.getLastLocation();
		// Without a last fix, the location data keeps its defaults and the map center is not set
		// here.
		if (lastLocation != null) {
			locationData.latitude = lastLocation.getLatitude();
			locationData.longitude = lastLocation.getLongitude();
			locationData.accuracy = lastLocation.getRadius();
			locationData.direction = lastLocation.getDerect();
			GeoPoint geoPoint = new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6));
			mapController.setCenter(geoPoint);
		}
		// 自定义层
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		// 添加定位图层
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();

		driverOverlay = new TaxiOverlay(this, getResources().getDrawable(R.drawable.taxi_pin_driver));
		// The pin sits at the order's pickup coordinates, converted to microdegrees.
		GeoPoint geoPoint = new GeoPoint((int) (orderRecord.getOnLat() * 1E6), (int) (orderRecord.getOnLng() * 1E6));
		driverOverlay.addPassengerPin(geoPoint);
		mapView.getOverlays().add(driverOverlay);
		mapView.refresh();

		LayoutInflater inflater = LayoutInflater.from(this);
		popView = inflater.inflate(R.layout.popview, null);
		popLabel = (TextView) popView.findViewById(R.id.pop_label);

		// 实例化PopupOverlay
		popupOverlay = new PopupOverlay(mapView, new MapPopupClickListener(this));
		Button mapExpand = (Button) this.findViewById(R.id.taxi_track_mapexpand);
		// The button starts collapsed (false) and is handed to PanelAnimationListener for the
		// toggle.
		mapExpand.setTag(false);
		mapToggleListener = new PanelAnimationListener(this, mapExpand);
	}

	@Override
	protected void onDestroy() {
		// Both registrations made in onCreate are dropped here, before the map is destroyed.
		taxiManager.removeHandler(pollHandler);
		locationManager.removeListener(locationListener);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Breaks the poll chain; onResume restarts it with an immediate run.
		pollHandler.removeCallbacks(this);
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
		// Posted without delay, so the first driver query goes out right after resume.
		pollHandler.post(this);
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
		CommonUtils.tileBackground(this, orderInfoView, R.drawable.taxi_paper_driverinfo, TileAxis.X);
	}

	// Polls the driver's info every 20 seconds while the activity is resumed
	@Override
	public void run() {
		// Each run reposts itself, so one post in onResume keeps a single chain going. A second
		// post without the onPause removal would start a parallel chain.
		taxiManager.queryUserInfo(orderRecord.getUUID(), new UserInfoCallback(this));
		this.pollHandler.postDelayed(this, 20000L);
	}
}
