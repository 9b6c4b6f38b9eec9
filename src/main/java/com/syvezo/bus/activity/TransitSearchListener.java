/*
 * Receives transit route results for BusRouteResultActivity, stores them, refreshes the plan list
 * and shows how many plans came back.
 */
package com.syvezo.bus.activity;

import android.widget.TextView;

import com.baidu.mapapi.search.MKTransitRouteResult;
import com.syvezo.bus.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.TransitRouteListener;

class TransitSearchListener implements TransitRouteListener {
	final BusRouteResultActivity activity;
	private final TextView summaryView;

	TransitSearchListener(BusRouteResultActivity activity, TextView summaryView) {
		this.activity = activity;
		this.summaryView = summaryView;
	}

	@Override
	public void onTransitRouteResult(MKTransitRouteResult result, int statusCode) {
		activity.progressDialog.dismiss();

		int planNum = 0;

		// A null result counts as zero plans and shows a toast. It is still stored, which empties
		// the list, because the adapter counts a null result as having no plans.
		if (result != null) {
			planNum = result.getNumPlan();
		} else {
			CommonUtils.showShortToast(R.string.toast_bus_transfer_no_result);
		}

		activity.routeResult = result;
		activity.adapter.notifyDataSetChanged();
		summaryView.setText(String.format(activity.getString(R.string.bus_route_num), planNum));
	}
}
