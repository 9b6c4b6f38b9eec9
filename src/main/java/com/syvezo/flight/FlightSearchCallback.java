/*
 * Delivers search outcomes to the activity. On success it replaces the shown tickets with the
 * result, then refreshes the list and the route count. On failure it shows the message and keeps
 * the old tickets. Both paths dismiss the progress dialog, and statusCode is ignored.
 */
package com.syvezo.flight;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

/**
 * 机票查询回调
 */
class FlightSearchCallback implements ResultCallback {
    final FlightTicketActivity activity;
    /**
     * 机票查询回调 构造方法 
     */
    FlightSearchCallback(FlightTicketActivity flightTicketActivity) {
        activity = flightTicketActivity;
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public void onSuccess(int statusCode, Object data) {
        activity.progressDialog.dismiss();
        activity.tickets.clear();
        List<FlightInfo> list = (List<FlightInfo>) data;
        // A null result leaves the list empty, and the route count then reads 0.
        if (null != list) {
            activity.tickets.addAll(list);
        }
        activity.ticketAdapter.notifyDataSetChanged();
        activity.routeNumberView.setText(String.format(activity.getString(R.string.flight_route_num), activity.tickets.size()));
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        CommonUtils.showShortToast(errorMsg);
        activity.progressDialog.dismiss();
    }
}
