/*
 * Handles the result of a single bus-line lookup for BusLineSearchActivity. On success it records
 * the line and makes it current with no marked stations. It then opens the detail screen and
 * finishes the search with RESULT_OK. On failure it only toasts the message and leaves the search
 * screen open.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BusLineSearchCallback implements ResultCallback {

	final BusLineSearchActivity activity;

	BusLineSearchCallback(BusLineSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int operate, Object result) {
		activity.progressDialog.dismiss();
		BusLine line = (BusLine) result;

		activity.busLineManager.recordLine(line);
		activity.busLineManager.setCurrentLine(line);
		// Marked stations are cleared after the line changes, so targets picked on an earlier line
		// do not carry over to this one.
		activity.busLineManager.clearMarkedStations();
		activity.startActivity(new Intent(activity, BusLineDetailActivity.class));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailure(int operate, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}

}
