/*
 * Handles the reply to a rating list load. It ends the pull-to-refresh animation on both outcomes,
 * then either replaces the activity's rates with the returned page or shows the failure message.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class RateListCallback implements ResultCallback {
	final CarRepairRateActivity activity;

	RateListCallback(CarRepairRateActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int status, Object result) {
		activity.listView.onRefreshComplete();

		final PagedResponse<CarRepairRate> response = (PagedResponse<CarRepairRate>) result;

		final List<CarRepairRate> list = response.getResult();

		// Clears and refills the same list object rather than replacing it; a null page leaves the
		// list empty.
		activity.rates.clear();
		if (list != null)
			activity.rates.addAll(list);

		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int code, String message) {
		activity.listView.onRefreshComplete();
		CommonUtils.showShortToast(message);
	}
}
