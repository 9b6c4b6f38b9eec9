/*
 * Handles history-screen messages: message 2 reloads the records and shows an order-accepted
 * alert, and message 3 shows an alert with the cancelled order's pickup and drop-off addresses.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;

class TaxiHistoryHandler extends Handler {

	final TaxiHistoryActivity activity;

	TaxiHistoryHandler(TaxiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			activity.refreshRecords();
			CommonUtils.showAlertDialog(activity, R.string.alert_taxi_reserve_order_accpet);
			break;
		case 3:
			// Message 3 must carry the TaxiOrderRecord in obj.
			TaxiOrderRecord record = (TaxiOrderRecord) msg.obj;
			// Confirming this alert reloads the records through AlertConfirmListener.
			AlertDialog cancel = new AlertDialog.Builder(activity).setTitle(R.string.alert).setMessage(String
					.format(activity.getString(R.string.alert_taxi_order_canceled), record.getOnAddr(), record
							.getOffAddr())).setPositiveButton(R.string.confirm, new AlertConfirmListener(this))
					.create();
			// Falls through to the default case, which does nothing more.
			cancel.show();
		default:
			break;
		}
	}
}
