/*
 * Train ticket search screen. The user picks start and end stations through
 * TrainStationInputActivity, a departure date through a DatePickerPopup and train classes through
 * six checkboxes, then TrainTicketActivity is started with those choices. Station picks come back
 * in onActivityResult, where request code 0 fills the start and 1 fills the end. departCalendar,
 * datePicker and dateFormat are package-visible because TrainDateListener reads and writes them
 * directly.
 */
package com.syvezo.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.views.DatePickerPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private Button orgButton;
	private Button destButton;
	private View departDateView;
	/**
	 * Filled in onCreate in the order of trainClassBoxIds; onClick reads each box's checked state
	 * and tag.
	 */
	private List<CheckBox> trainClassBoxes = new ArrayList<CheckBox>();

	private TrainStation startStation;
	private TrainStation endStation;
	DatePickerPopup datePicker;

	Calendar departCalendar;

	/**
	 * Also used by TrainDateListener, so both places show the date with the same pattern,
	 * including the weekday name.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEE");

	public void back(View v) {
		onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the previous station and its button text untouched.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				startStation = (TrainStation) data.getSerializableExtra("station");
				orgButton.setText(startStation.getStationName());
				break;
			case 1:
				endStation = (TrainStation) data.getSerializableExtra("station");
				destButton.setText(endStation.getStationName());
				break;
			default:
				break;

			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	public void onClick(View v) {
		// Request codes 0 and 1 must match the cases in onActivityResult; the "tag" extra only
		// selects the hint text in the picker.
		if (v.equals(orgButton)) {
			Intent i = new Intent(this, TrainStationInputActivity.class);
			i.putExtra("tag", "start");
			startActivityForResult(i, 0);
		} else if (v.equals(destButton)) {
			Intent i = new Intent(this, TrainStationInputActivity.class);
			i.putExtra("tag", "end");
			startActivityForResult(i, 1);
		} else if (v.equals(departDateView)) {

			this.showDatePickDialog(v);
		} else if (v.getId() == R.id.train_search_btn) {
			// Both stations must be chosen before searching, because TrainTicketActivity reads
			// their names and codes right away.
			if (startStation == null) {
				CommonUtils.showShortToast(R.string.toast_train_start_empty);
				return;
			}
			if (endStation == null) {
				CommonUtils.showShortToast(R.string.toast_train_end_empty);
				return;
			}
			// For checked boxes tagged "G" and "D" this yields "&trainClass=G%23D%23"; with no box
			// checked it stays "&trainClass=".
			String trainClasses = "&trainClass=";
			for (CheckBox trainClassBox : trainClassBoxes) {
				if (trainClassBox.isChecked()) {
					trainClasses += trainClassBox.getTag() + "%23";
				}
			}
			Intent i = new Intent(this, TrainTicketActivity.class);
			i.putExtra("org", startStation);
			i.putExtra("dest", endStation);
			// The Calendar goes as a Serializable extra and is read back as a Calendar under
			// "depart_time".
			i.putExtra("depart_time", departCalendar);
			i.putExtra("train_class", trainClasses);
			startActivity(i);
		} else if (v.getId() == R.id.train_switch_btn) {
			// The swap works even when one or both sides are unset; a null station clears its
			// button text.
			TrainStation temp = startStation;
			startStation = endStation;
			endStation = temp;

			if (startStation != null) {
				orgButton.setText(startStation.getStationName());
			} else {
				orgButton.setText(null);
			}
			if (endStation != null) {
				destButton.setText(endStation.getStationName());
			} else {
				destButton.setText(null);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train);
		orgButton = (Button) findViewById(R.id.train_org_place);
		orgButton.setOnClickListener(this);
		destButton = (Button) findViewById(R.id.train_dest_place);
		destButton.setOnClickListener(this);
		departDateView = findViewById(R.id.train_depart_date);
		departDateView.setOnClickListener(this);
		// Starts at the current date and time and is shown with the "today" label until a date is
		// picked.
		departCalendar = Calendar.getInstance();
		TextView dayView = (TextView) findViewById(R.id.day);
		dayView.setText(R.string.today);
		TextView dateView = (TextView) findViewById(R.id.date);
		dateView.setText(dateFormat.format(departCalendar.getTime()));

		((Button) findViewById(R.id.train_switch_btn)).setOnClickListener(this);
		((Button) findViewById(R.id.train_search_btn)).setOnClickListener(this);
		datePicker = new DatePickerPopup(this);
		// TrainDateListener replaces departCalendar and updates both labels when a date is chosen.
		datePicker.setOnDatePickedListener(new TrainDateListener(this, dayView, dateView));
		// checkboxes
		int[] trainClassBoxIds = new int[] { R.id.cb_gc, R.id.cb_d, R.id.cb_z,
				R.id.cb_t, R.id.cb_k, R.id.cb_qt };
		// No listener is set on the boxes; their state is only read when the search button is
		// pressed.
		for (int i = 0; i < trainClassBoxIds.length; i++) {
			CheckBox box = (CheckBox) findViewById(trainClassBoxIds[i]);
			trainClassBoxes.add(box);
		}

	}

	public void showDatePickDialog(View parent) {
		// Prevents the popup from being shown a second time while it is already open.
		if (!datePicker.isShowing()) {
			datePicker.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

}
