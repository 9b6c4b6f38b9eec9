/*
 * Receives the outcome of a detail query, and both paths first dismiss the progress dialog. On
 * success it stores the TrafficInfo on the detail activity and renders it. On failure it shows the
 * error text as a toast.
 */
package com.syvezo.trafficinfo;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class DetailInfoCallback implements ResultCallback {
	final TrafficInfoDetailActivity activity;
	private final ProgressDialog progressDialog;

	DetailInfoCallback(TrafficInfoDetailActivity activity,
			ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onSuccess(int code, Object result) {
		progressDialog.dismiss();
		activity.trafficInfo = (TrafficInfo) result;
		activity.showDetail();
	}

	@Override
	public void onFailure(int code, String error) {
		progressDialog.dismiss();
		CommonUtils.showShortToast(error);
	}
}
