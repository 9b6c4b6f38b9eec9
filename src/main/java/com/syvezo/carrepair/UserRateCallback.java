/*
 * Prefills the rating form with the user's earlier rating for this shop, if there is one, and
 * disables submitting. The result is a plain list rather than a paged response, and only its first
 * entry is used.
 */
package com.syvezo.carrepair;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class UserRateCallback implements ResultCallback {
	final CarRepairRateActivity activity;

	UserRateCallback(CarRepairRateActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int status, Object result) {
		final List<CarRepairRate> list = (List<CarRepairRate>) result;

		if (list != null && list.size() > 0) {
			CarRepairRate rate = list.get(0);

			this.activity.submitButton.setClickable(false);
			// The whole-number score becomes the bar's float rating, e.g. 4 shows four stars.
			this.activity.ratingBar.setRating(rate.getScore());
			this.activity.commentInput.setText(rate.getComments());
		}
	}

	@Override
	public void onFailure(int code, String message) {
		CommonUtils.showShortToast(message);
	}
}
