/*
 * Handles the result of posting a rating. On success it shows a confirmation toast and makes the
 * submit button unclickable; on failure it shows the server's message and leaves the button
 * clickable so the user can try again.
 */
package com.syvezo.drivingschool;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class RateCallback implements ResultCallback {
	final DrivingSchoolRateActivity activity;

	RateCallback(DrivingSchoolRateActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onSuccess(int code, Object data) {
		CommonUtils.showLongToast("评价成功");
		activity.submitButton.setClickable(false);
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast(message);
	}
}
