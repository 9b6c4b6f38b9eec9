/*
 * Applies station search results to BusStationSearchActivity. On success the old stations are
 * cleared, the list from the paged response is added and the list view is refreshed. On failure
 * the message is shown. The progress bar is hidden in both cases.
 */
package com.syvezo.bus.activity;

import android.view.View;

import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class StationSearchCallback implements ResultCallback {
	final BusStationSearchActivity activity;

	StationSearchCallback(BusStationSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void onSuccess(int statusCode, Object result) {
		activity.progressBar.setVisibility(View.GONE);

		// Clearing first makes each response replace the shown results instead of extending them.
		activity.stations.clear();
		List list = ((PagedResponse) result).getResult();
		activity.addStations(list);

		activity.resultAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int statusCode, String message) {
		CommonUtils.showShortToast(message);
		activity.progressBar.setVisibility(View.GONE);
	}
}
