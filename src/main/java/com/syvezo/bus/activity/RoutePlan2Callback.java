/*
 * Handles the bus line fetched from BusRoutePlanActivity2. On success it records the line in the
 * search manager, makes it the current line, marks the plan's start and end stations as targets
 * and opens BusLineDetailActivity. On failure it shows the message. The progress dialog is
 * dismissed either way.
 */
package com.syvezo.bus.activity;

import android.content.Intent;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class RoutePlan2Callback implements ResultCallback {
	final BusRoutePlanActivity2 activity;

	private final String startName;
	private final String endName;

	RoutePlan2Callback(BusRoutePlanActivity2 activity, String startName, String endName) {
		this.activity = activity;

		this.startName = startName;
		this.endName = endName;
	}

	@Override
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();

		BusLine line = (BusLine) result;

		activity.searchManager.recordLine(line);
		activity.searchManager.setCurrentLine(line);
		activity.searchManager.clearMarkedStations();
		// The targets are added after clearMarkedStations, start first and end second, each as
		// that station's index on the fetched line.
		activity.searchManager.getTargets().add(activity.searchManager.getStationIndex(line, startName));
		activity.searchManager.getTargets().add(activity.searchManager.getStationIndex(line, endName));

		activity.startActivity(new Intent(activity, BusLineDetailActivity.class));
	}

	@Override
	public void onFailure(int statusCode, String message) {
		CommonUtils.showShortToast(message);
		activity.progressDialog.dismiss();
	}
}
