/*
 * Screen for publishing a taxi call from a pickup point passed in the launching intent. The
 * destination is picked in TaxiPoiInputActivity and comes back through onActivityResult, and the
 * tip is stepped in units of five. The time picker's confirm listener switches the call to a
 * scheduled one by setting callType and reserveTime. startCallTaxi checks a scheduled time, shows
 * a blocking progress dialog and sends one of three call variants through the shared
 * TaxiOrderManager. Replies reach TaxiPublishHandler, which is registered in onCreate and removed
 * in onDestroy.
 */
package com.syvezo.taxi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.TileAxis;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.timepicker.TimePickerPopup;

import java.util.Calendar;
import java.util.Date;

public class TaxiPublishActivity extends Activity {

	EditText tipCountEdit;

	private EditText fromEdit;

	private EditText toEdit;
	
	private ImageView destEditIcon;
	private ImageButton destResetButton;

	private View publishPanel;

	TextView timeText;

	Button minusTipButton;

	ProgressDialog progressDialog;
	TaxiOrderManager taxiManager;

	private String taxiId;
	MKPlanNode srcNode;
	MKPlanNode destNode;
	TimePickerPopup timePicker;
	/**
	 * Tip amount. The two buttons change it in steps of five, and minusTip clamps it at zero.
	 */
	int tipCount;
	/**
	 * 0 and 1 call now (1 also sends taxiId) and 2 is scheduled. The value is read from the type
	 * extra and set to 2 when a time is confirmed in the picker.
	 */
	int callType;
	/**
	 * Pickup time in epoch milliseconds; for immediate calls it is overwritten with the current
	 * time at publish.
	 */
	long reserveTime;
	/**
	 * Created with the activity, so it already exists when onCreate registers it with the order
	 * manager.
	 */
	Handler udpHandler = new TaxiPublishHandler(this);

	public void back(View view) {
		onBackPressed();
	}

	public void minusTip(View view) {
		// Clamping after the subtraction means a tip of 3 becomes 0, not -2.
		tipCount -= 5;
		if (tipCount < 0) {
			tipCount = 0;
		}
		tipCountEdit.setText(String.valueOf(tipCount));

		// At zero the minus button stays disabled until plusTip enables it again.
		if (tipCount <= 0) {
			minusTipButton.setEnabled(false);
		}
	}

	public void plusTip(View view) {
		tipCount += 5;
		tipCountEdit.setText(String.valueOf(tipCount));

		if (tipCount > 0) {
			minusTipButton.setEnabled(true);
		}
	}
	
	// Shows the reset button once a destination has been entered, the edit icon otherwise
	final void updateDestIcon() {
		if (TextUtils.isEmpty(this.toEdit.getText().toString())) {
			this.destResetButton.setVisibility(View.GONE);
			this.destEditIcon.setVisibility(View.VISIBLE);
		} else {
			this.destResetButton.setVisibility(View.VISIBLE);
			this.destEditIcon.setVisibility(View.GONE);
		}
	}
	
	public void resetTaxiDest(View view) {
		this.destNode = null;
		this.toEdit.setText(null);
	}

	public void showTimePickDialog(View view) {
		// The preset of now plus 60 minutes matches the earliest time startCallTaxi accepts for a
		// scheduled call.
		if (!timePicker.isShowing()) {
			Calendar now = Calendar.getInstance();
			now.add(Calendar.MINUTE, 60);
			timePicker.setSelectedTime(now);
			timePicker.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any RESULT_OK return is taken as the destination; missing
		// coordinates default to 0.
		if (resultCode == Activity.RESULT_OK) {
			this.destNode = new MKPlanNode();
			destNode.name = data.getStringExtra("name");
			destNode.pt = new GeoPoint(data.getIntExtra("latE6", 0), data.getIntExtra("lngE6", 0));

			this.toEdit.setText(destNode.name);
		}
	}

	public void startCallTaxi(View view) {
		// A scheduled time is checked again here because the one-hour lead can lapse after
		// picking. Example: 11:05 picked at 10:00 and published at 10:06 gives a limit of 11:06,
		// so it is rejected.
		if (callType == 2) {
			Calendar now = Calendar.getInstance();
			now.add(Calendar.MINUTE, 60);
			if (now.getTimeInMillis() > reserveTime) {
				CommonUtils.showShortToast(R.string.toast_taxi_reserve_time_passed);
				return;
			}
			// The order manager decides whether the slot is free; a clash stops the publish before
			// any dialog is shown.
			if (!taxiManager.isTimeSlotFree(reserveTime)) {
				CommonUtils.showAlertDialog(this, R.string.alert_taxi_reserve_time_invalid);
				return;
			}
		}

		PublishCallback callback = new PublishCallback(this);
		// Not cancelable by back or outside touch; only a later dismiss call, such as those in
		// TaxiPublishHandler, closes it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_publishing), false, false);

		switch (callType) {
		case 0:
			// Immediate calls record the publish moment as their reserve time.
			reserveTime = new Date().getTime();
			taxiManager.callTaxi(srcNode, destNode, tipCount, callback);
			break;
		case 1:
			reserveTime = new Date().getTime();
			taxiManager.callTaxiWithRemark(taxiId, srcNode, destNode, tipCount, callback);
			break;
		case 2:
			taxiManager.callTaxiScheduled(reserveTime, srcNode, destNode, tipCount, callback);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_publish);

		taxiManager = TaxiOrderManager.getInstance();
		// Registered so order-manager messages reach TaxiPublishHandler; onDestroy removes it
		// again.
		taxiManager.addHandler(udpHandler);
		Intent intent = getIntent();
		this.callType = intent.getIntExtra("type", 0);
		// tid is read only for type 1, the only branch that passes taxiId on.
		if (this.callType == 1) {
			this.taxiId = intent.getStringExtra("tid");
		}
		this.publishPanel = this.findViewById(R.id.taxi_publish_pannel);
		srcNode = new MKPlanNode();
		srcNode.name = intent.getStringExtra("src_name");
		// Coordinates arrive as integer microdegrees; absent extras give 0,0.
		srcNode.pt = new GeoPoint(intent.getIntExtra("src_latE6", 0), intent.getIntExtra("src_lngE6", 0));
		this.fromEdit = (EditText) this.findViewById(R.id.publish_from);
		this.fromEdit.setText(srcNode.name);

		this.destEditIcon = (ImageView) this.findViewById(R.id.dest_edit_icon);
		this.destResetButton = (ImageButton) this.findViewById(R.id.dest_reset_btn);
		this.toEdit = (EditText) this.findViewById(R.id.publish_to);
		this.toEdit.setOnClickListener(new TaxiPublishPoiClickListener(this));
		this.toEdit.addTextChangedListener(new DestTextWatcher(this));
		this.timeText = (TextView) this.findViewById(R.id.time);
		this.timeText.setText(this.getText(R.string.now));

		this.timePicker = new TimePickerPopup(this);
		this.timePicker.setConfirmListener(new TaxiTimeSelectListener(this));
		this.timePicker.setNowListener(new PublishInitListener(this));

		tipCountEdit = (EditText) findViewById(R.id.tip_count);
		tipCountEdit.addTextChangedListener(new PriceTextWatcher(this));
		minusTipButton = (Button) findViewById(R.id.minus_tip);
	}

	@Override
	protected void onDestroy() {
		taxiManager.removeHandler(udpHandler);
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, tiling the paper drawable horizontally across the publish
		// panel.
		CommonUtils.tileBackground(this, publishPanel, R.drawable.taxi_paper_order, TileAxis.X);
	}
}
