package com.syvezo.bus.activity;

import android.view.View;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class PagedSearchCallback implements ResultCallback {

	final BusLineSearchActivity activity;

	PagedSearchCallback(BusLineSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int operate, Object result) {
		activity.progressBar.setVisibility(View.GONE);
		// Each result page replaces the list instead of adding to it.
		activity.lines.clear();
		// Raw cast: the result is assumed to hold bus lines.
		PagedResponse<BusLine> response = (PagedResponse) result;
		activity.lines.addAll(response.getResult());
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int operate, String message) {
		CommonUtils.showShortToast(message);
		activity.progressBar.setVisibility(View.GONE);
	}

}
