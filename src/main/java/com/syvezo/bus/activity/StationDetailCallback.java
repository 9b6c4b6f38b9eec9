/*
 * Receives the line fetched for the station detail screen. On success it makes that line current
 * in the data manager, clears the marked stations and opens BusLineDetailActivity; on failure it
 * shows the message. The progress dialog is dismissed on both paths.
 */
package com.syvezo.bus.activity;

import android.content.Intent;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class StationDetailCallback implements ResultCallback {
	final BusStationDetailActivity activity;

	StationDetailCallback(BusStationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();

		activity.dataManager.setCurrentLine((BusLine) result);
		activity.dataManager.clearMarkedStations();
		activity.startActivity(new Intent(activity, BusLineDetailActivity.class));
	}

	@Override
	public void onFailure(int statusCode, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
