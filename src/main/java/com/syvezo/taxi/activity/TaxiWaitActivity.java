/*
 * Waiting screen shown after a call is published. It centres the map on the current order's pickup
 * point and shows a text line that counts the wait up in 5-second ticks. A single Handler receives
 * order-manager messages, runs those ticks and, 60 seconds after onCreate, runs
 * OrderCanceledRunnable; onDestroy clears every pending callback and message on it. Back and the
 * cancel button both open a confirmation dialog whose cancel choice sends cancelOrder.
 * startTrackActivity replaces this screen with TaxiTrackActivity.
 */
package com.syvezo.taxi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.TileAxis;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.model.TaxiOrderRecord;

public class TaxiWaitActivity extends Activity implements ViewSwitcher.ViewFactory, Runnable {

	/**
	 * Tick period in milliseconds. run divides it by 1000 with integer division, so the shown time
	 * is exact only for whole seconds.
	 */
	private static int tickInterval = 5000;
	/**
	 * Delay before OrderCanceledRunnable runs, counted from onCreate.
	 */
	private static int timeoutMs = 60000;
	MapView mapView = null;
	private MapController mapController = null;
	private WaitOverlay driverOverlay;
	private TextSwitcher waitText;
	private int elapsedTicks = 0;
	ProgressDialog cancelDialog;
	private TaxiOrderManager taxiManager;
	MKPlanNode srcNode;
	Handler handler = new WaitHandler(this);
	TaxiOrderRecord orderRecord;

	public void back(View view) {
		onBackPressed();
	}

	final void cancelTaxiOrder() {
		// Blocking progress dialog while the cancel request is outstanding; CancelTaxiCallback
		// receives this activity.
		cancelDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_canceling), false, false);

		taxiManager.cancelOrder(orderRecord.getUUID(), new CancelTaxiCallback(this));
	}

	public void cancelCallTaxi(View view) {
		// The negative button carries the cancel action; the positive one has no listener and only
		// closes the dialog.
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.alert)
				.setMessage(R.string.alert_taxi_call_cancel)
				.setNegativeButton(R.string.taxi_call_cancel, new CancelTaxiClickListener(this))
				.setPositiveButton(R.string.taxi_call_not_cancel, null)
				.create();
		dialog.show();
	}

	public void moveToSrcPlace(View view) {
		mapController.animateTo(srcNode.pt);
	}
	
	@Override
	public void onBackPressed() {
		// Back never leaves directly; it always asks whether to cancel the call.
		this.cancelCallTaxi(null);
	}

	final void startTrackActivity() {
		// RESULT_OK is set before finish, so the caller receives it.
		this.setResult(RESULT_OK);
		this.finish();
		Intent intent = new Intent(this, TaxiTrackActivity.class);
		this.startActivity(intent);
	}

	@Override
	public View makeView() {
		// Factory for the TextSwitcher, which asks for the views it swaps between.
		TextView t = new TextView(this);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		t.setTextColor(getResources().getColor(R.color.brown_text));
		return t;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_wait);

		taxiManager = TaxiOrderManager.getInstance();
		taxiManager.addHandler(handler);
		// Precondition: the manager must already hold a current order, because it is dereferenced
		// without a check.
		orderRecord = taxiManager.getCurrentOrder();
		this.srcNode = new MKPlanNode();
		srcNode.name = orderRecord.getOnAddr();
		// Pickup is converted from degrees to integer microdegrees for the map.
		srcNode.pt = new GeoPoint((int) (orderRecord.getOnLat() * 1E6), (int) (orderRecord.getOnLng() * 1E6));

		// 地图初始化
		mapView = (MapView) findViewById(R.id.taxi_wait_mapview);
		mapController = mapView.getController();
		mapController.setZoom(17.0F);

		GeoPoint geoPoint = this.srcNode.pt;
		mapController.setCenter(geoPoint);

		Drawable drawable = getResources().getDrawable(R.drawable.taxi_pin_passenger);
		driverOverlay = new WaitOverlay(this, this, drawable);
		mapView.getOverlays().add(driverOverlay);
		mapView.refresh();

		waitText = (TextSwitcher) this.findViewById(R.id.taxi_wait_msginfo);
		waitText.setFactory(this);

		Animation in = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
		Animation out = AnimationUtils.loadAnimation(this, R.anim.push_top_out);

		waitText.setInAnimation(in);
		waitText.setOutAnimation(out);
		waitText.setText(this.getString(R.string.taxi_driver_reply_waiting));
		// Starts the tick chain; each run reposts itself.
		this.handler.postDelayed(this, tickInterval);

		// A separate one-shot timeout on the same handler; removeCallbacksAndMessages in onDestroy
		// also cancels it if the screen closes first.
		this.handler.postDelayed(new OrderCanceledRunnable(this), timeoutMs);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Clears the tick chain and the pending timeout, along with any queued messages.
			handler.removeCallbacksAndMessages(null);
		}
		taxiManager.removeHandler(handler);
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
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

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		CommonUtils.tileBackground(this, waitText, R.drawable.taxi_paper_carinfo, TileAxis.X);
	}

	// Updates the elapsed waiting time shown to the user on every tick
	@Override
	public void run() {
		elapsedTicks++;
		// Seconds waited are the tick count times whole seconds per tick, e.g. tick 13 gives 13 *
		// 5 = 65.
		long time = elapsedTicks * (tickInterval / 1000);
		String formatTime = "";
		// 65 s renders as 1分钟5秒, 60 s as 1分钟 because a zero seconds part is dropped, and 5 s as
		// 5秒.
		if (time >= 60) {
			formatTime += ((time / 60)) + "分钟";
		}

		if (time % 60 > 0) {
			formatTime += time % 60 + "秒";
		}
		waitText.setText(String.format(this.getString(R.string.taxi_driver_reply_wait_time), formatTime));
		// Schedules the next tick. Ticks keep running while paused, because only onDestroy removes
		// them.
		this.handler.postDelayed(this, tickInterval);
	}
}
