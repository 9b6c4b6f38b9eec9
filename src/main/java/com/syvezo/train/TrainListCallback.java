/*
 * Handles the train list result. Success replaces the activity's tickets with the response,
 * refreshes the adapter and shows the route count; failure shows the message as a toast. Both
 * paths dismiss the progress dialog.
 */
package com.syvezo.train;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

/**
 * 火车票信息查询请求响应回调
 */
class TrainListCallback implements ResultCallback {
    final TrainTicketActivity activity;

    TrainListCallback(TrainTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        activity.progressDialog.dismiss();
        // Clearing first means a null response leaves an empty list and a count of 0 instead of
        // stale results.
        activity.tickets.clear();
        List<TrainTicketInfo> tickets = (List<TrainTicketInfo>) response;
        if (tickets != null)
            activity.tickets.addAll(tickets);
        activity.adapter.notifyDataSetChanged();
        activity.routeNumView.setText(String.format(activity.getString(R.string.train_route_num), activity.tickets
                .size()));
    }

    @Override
    public void onFailure(int statusCode, String output) {
        CommonUtils.showShortToast(output);
        activity.progressDialog.dismiss();
    }
}
