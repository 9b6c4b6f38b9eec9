/*
 * Handles the network result of cancelling one reservation record for TaxiHistoryActivity, and
 * both outcomes first dismiss the activity's progress dialog. On success, if the reply's uuid
 * matches the record, it either deletes the order from the service and the reservation list and
 * refreshes the adapter, or shows a failure toast. On a no-matching-record error it shows an alert
 * naming the order's addresses, and confirming that alert reloads the records.
 */
package com.syvezo.taxi.activity;

import android.app.AlertDialog;

import com.syvezo.common.net.ErrorCode;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.net.udp.message.CancelTaxiReturnMsg;

class CancelOrderCallback implements ResultCallback {

	final TaxiHistoryActivity activity;

	private final TaxiOrderRecord record;

	CancelOrderCallback(TaxiHistoryActivity activity, TaxiOrderRecord record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public void onSuccess(int resultCount, Object preResult) {
		activity.progressDialog.dismiss();
		CancelTaxiReturnMsg msg = (CancelTaxiReturnMsg) preResult;
		// A reply for a different record is ignored, and the list stays untouched.
		if (msg.uuid.equals(record.getUUID())) {
			if (msg.rsp) {
				activity.taxiService.deleteOrder(record);
				activity.reserveRecords.remove(record);
				activity.reserveAdapter.notifyDataSetChanged();
				CommonUtils.showShortToast(R.string.toast_taxi_call_cancel_succ);
			} else {
				CommonUtils.showShortToast(R.string.toast_taxi_call_cancel_fail);
			}
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {
		activity.progressDialog.dismiss();
		if (statusCode == ErrorCode.ErrorNoMatchRecord.code) {
			// The alert cannot be cancelled, so the user can only leave it through confirm, which
			// triggers the reload.
			AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.alert).setMessage(
					String.format(activity.getString(R.string.alert_taxi_order_canceled), record.getOnAddr(), record
							.getOffAddr())).setPositiveButton(R.string.confirm, new CancelAlertListener(this))
					.setCancelable(false).create();
			dialog.show();
		} else {
			CommonUtils.showShortToast(error);
		}
	}
}
