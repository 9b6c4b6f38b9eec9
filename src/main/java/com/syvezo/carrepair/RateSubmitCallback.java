/*
 * Reports the result of posting a rating. On success it shows a long toast and makes the submit
 * button unclickable so the same rating is not sent again; on failure it shows the message and
 * leaves the button active.
 */
package com.syvezo.carrepair;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class RateSubmitCallback implements ResultCallback {
	final CarRepairRateActivity activity;

	RateSubmitCallback(CarRepairRateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int code, Object result) {
		CommonUtils.showLongToast("评价成功");
		this.activity.submitButton.setClickable(false);
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast(message);
	}
}
