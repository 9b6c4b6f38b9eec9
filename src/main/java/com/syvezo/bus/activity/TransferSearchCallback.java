/*
 * Receives the transfer route search for BusRouteResultActivity2. It replaces the routes, sorts
 * them by distance, refreshes the list and shows the route count, with a toast when no route came
 * back. On failure it dismisses the dialog and shows the message.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.Collections;
import java.util.List;

class TransferSearchCallback implements ResultCallback {
	final BusRouteResultActivity2 activity;

	TransferSearchCallback(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(int statusCode, Object result) {
		activity.progressDialog.dismiss();

		activity.routes = (List<BusTransferRoute>) result;
		// Distance is the first order shown, and it is the same order RouteSortListener falls back
		// to for an unrecognised option.
		Collections.sort(activity.routes, activity.distanceComparator);

		activity.adapter.notifyDataSetChanged();
		activity.routeNumView.setText(String.format(activity.getString(R.string.bus_route_num), activity.routes.size()));

		if (activity.routes.size() < 1) {
			CommonUtils.showShortToast(R.string.toast_bus_transfer_no_result);
		}
	}

	@Override
	public void onFailure(int statusCode, String message) {
		activity.progressDialog.dismiss();
		CommonUtils.showShortToast(message);
	}
}
