/*
 * Shows the user's taxi orders on two pages of a ViewFlipper: page 0 lists the history records
 * from getNonPendingOrders and page 1 the reservation records from getAllOrders. Tab buttons flip
 * between the pages and restyle themselves through updateTabs. The edit button toggles a mode that
 * clears the history adapter's selection and shows a bottom delete popup. The handler is
 * registered with TaxiOrderManager from onCreate to onDestroy. Tapping an order that has a taxi
 * makes it the service's current order and opens the tracking screen.
 */
package com.syvezo.taxi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.model.TaxiOrderRecord;

import java.util.List;

public class TaxiHistoryActivity extends Activity implements AdapterView.OnItemClickListener {

	TaxiOrderManager taxiService;
	ProgressDialog progressDialog;

	List<TaxiOrderRecord> historyRecords;
	List<TaxiOrderRecord> reserveRecords;

	/**
	 * Boxed flag, false at start, flipped only by toggleEditMode.
	 */
	Boolean editing = false;
	private ViewFlipper flipper;
	private Button historyTabButton;
	private Button reserveTabButton;

	SelectableRecordAdapter historyAdapter;
	BaseAdapter reserveAdapter = new OrderRecordAdapter(this);
	private Button editButton;
	private PopupWindow deletePopup;

	private Handler handler = new TaxiHistoryHandler(this);

	/**
	 * The chosen tab gets selected state and white text and the other dark gray; any other id
	 * changes nothing.
	 */
	private void updateTabs(final int curId) {
		if (curId == R.id.taxi_history_btn) {
			historyTabButton.setSelected(true);
			historyTabButton.setTextColor(Color.WHITE);

			reserveTabButton.setSelected(false);
			reserveTabButton.setTextColor(Color.DKGRAY);
		} else if (curId == R.id.taxi_reserve_btn) {
			historyTabButton.setSelected(false);
			historyTabButton.setTextColor(Color.DKGRAY);

			reserveTabButton.setSelected(true);
			reserveTabButton.setTextColor(Color.WHITE);
		}
	}

	/**
	 * The guard keeps a popup that is already showing from being shown again.
	 */
	private void showDeletePopup(View referrer) {
		if (!deletePopup.isShowing()) {
			deletePopup.showAtLocation(referrer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * Entering edit mode clears the selection before redrawing; leaving only redraws and hides the
	 * popup.
	 */
	final void toggleEditMode() {
		if (editing) {
			editButton.setText(R.string.edit);
			historyAdapter.notifyDataSetChanged();
			deletePopup.dismiss();
			editing = false;
		} else {
			editButton.setText(R.string.cancel);
			historyAdapter.clearSelection();
			historyAdapter.notifyDataSetChanged();
			showDeletePopup(editButton);
			editing = true;
		}
	}

	final void showDeleteDialog() {
		// The first item is delete and the second cancel; DeleteConfirmListener receives the
		// choice.
		String[] listItems = { getString(R.string.taxi_history_delete), getString(R.string.cancel) };

		new AlertDialog.Builder(this).setTitle(R.string.taxi_history).setItems(listItems, new DeleteConfirmListener(this)).create().show();
	}

	/**
	 * Blocks the UI with a progress dialog that cannot be cancelled, and hands the order itself to
	 * the callback along with its UUID.
	 */
	void cancelReserve(TaxiOrderRecord order) {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.taxi_progress_canceling), false, false);
		taxiService.cancelOrder(order.getUUID(), new CancelOrderCallback(this, order));
	}

	/**
	 * Replaces both lists from the service and then notifies both adapters, so the adapters must
	 * exist before this is called.
	 */
	final void refreshRecords() {
		historyRecords = taxiService.getNonPendingOrders();
		reserveRecords = taxiService.getAllOrders();
		historyAdapter.notifyDataSetChanged();
		reserveAdapter.notifyDataSetChanged();
	}

	/**
	 * Moves back only when past the first page, sliding in from the left.
	 */
	private void showPreviousPage() {
		if (flipper.getDisplayedChild() > 0) {
			flipper.setInAnimation(this, R.anim.push_left_in);
			flipper.setOutAnimation(this, R.anim.push_right_out);
			flipper.showPrevious();
		}
	}

	private void showNextPage() {
		// Moves forward only from the first page, so repeated taps on the reserve tab stay on page
		// 1.
		if (flipper.getDisplayedChild() <= 0) {
			flipper.setInAnimation(this, R.anim.push_right_in);
			flipper.setOutAnimation(this, R.anim.push_left_out);
			flipper.showNext();
		}
	}

	public void back(final View v) {
		onBackPressed();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_history);

		taxiService = TaxiOrderManager.getInstance();
		taxiService.addHandler(handler);

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		historyTabButton = (Button) findViewById(R.id.taxi_history_btn);
		reserveTabButton = (Button) findViewById(R.id.taxi_reserve_btn);
		updateTabs(R.id.taxi_history_btn);

		historyAdapter = new SelectableRecordAdapter(this);
		ListView historyList = (ListView) findViewById(R.id.taxi_history_list);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(this);

		ListView reserveList = (ListView) findViewById(R.id.taxi_reserve_list);
		reserveList.setAdapter(reserveAdapter);
		reserveList.setOnItemClickListener(this);

		editButton = (Button) findViewById(R.id.taxi_history_edit_btn);
		// The delete button lives in a separately inflated bar held by a popup that spans the full
		// width.
		editButton.setOnClickListener(new ToggleEditClickListener(this));

		// initialize deletePopup

		LayoutInflater inflater = LayoutInflater.from(this);
		View button_bar = inflater.inflate(R.layout.taxi_history_delete_button_bar, null);
		Button deleteButton = (Button) button_bar.findViewById(R.id.taxi_history_delete_btn);
		deleteButton.setOnClickListener(new SubmitClickListener(this));

		deletePopup = new PopupWindow(button_bar);
		deletePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		deletePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// Runs last because it notifies the adapters created above.
		refreshRecords();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		taxiService.removeHandler(handler);
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.
	 * widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// The list that was tapped decides which record list the position indexes. Orders with no
		// assigned taxi are ignored.
		TaxiOrderRecord order = null;

		int listId = parent.getId();
		if (listId == R.id.taxi_history_list) {
			order = historyRecords.get(pos);
		} else if (listId == R.id.taxi_reserve_list) {
			order = reserveRecords.get(pos);
		}

		if ((order != null) && (order.getTaxi() != null)) {
			taxiService.setCurrentOrder(order);
			Intent intent = new Intent(this, TaxiTrackActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * The edit button shows only on the history tab; switching to reservations also hides any open
	 * delete popup.
	 */
	public void switchTabPage(final View v) {
		int curId = v.getId();
		if (curId == R.id.taxi_history_btn) {
			showPreviousPage();
			editButton.setVisibility(View.VISIBLE);
			updateTabs(R.id.taxi_history_btn);
		} else if (curId == R.id.taxi_reserve_btn) {
			showNextPage();
			updateTabs(R.id.taxi_reserve_btn);
			editButton.setVisibility(View.GONE);
			if (deletePopup.isShowing()) {
				deletePopup.dismiss();
			}
		}
	}

}
