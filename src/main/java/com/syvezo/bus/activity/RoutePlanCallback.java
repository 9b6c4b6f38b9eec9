/*
 * Handles the bus line fetched from BusRoutePlanActivity. On success it records the line in the
 * search manager, makes it current, marks the start and end stations by their index on that line
 * and opens BusLineDetailActivity. On failure it shows a short toast with the message. The
 * progress dialog is dismissed on both paths.
 */
package com.syvezo.bus.activity;

import android.content.Intent;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class RoutePlanCallback implements ResultCallback {
	final BusRoutePlanActivity activity;

	private final String startName;
	private final String endName;

	RoutePlanCallback(BusRoutePlanActivity activity, String startName, String endName) {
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
		// The start target is added before the end target, after the marked stations have been
		// cleared.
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
