/*
 * Handles the shop list reply for CarRepairActivity and dismisses the blocking progress dialog on
 * both outcomes. On success it assigns the returned list object to activity.repairs instead of
 * copying into the old one; the adapter reads that field on each call, so notifyDataSetChanged
 * shows the new shops.
 */
package com.syvezo.carrepair;

import android.app.ProgressDialog;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class RepairListCallback implements ResultCallback {

	final CarRepairActivity activity;
	private final ProgressDialog dialog;

	RepairListCallback(CarRepairActivity activity, ProgressDialog dialog) {
        this.activity = activity;
		this.dialog = dialog;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int code, Object result) {
		dialog.dismiss();

		final PagedResponse<CarRepair> response = (PagedResponse<CarRepair>) result;

		activity.repairs = response.getResult();

		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast(message);

		this.dialog.dismiss();
	}
}
