/*
 * Handles the all-lines query result in the same way as the station search: the dialog is
 * dismissed, lines are appended to the activity's list, the adapter is notified and the route
 * count is refreshed. A failure shows a toast and dismisses the dialog.
 */
package com.syvezo.ruralbus;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.ruralbus.model.RuralBusLine;

import java.util.List;

class LineQueryCallback implements ResultCallback {
    final RuralBusLineActivity activity;
    private final ProgressDialog dialog;

    LineQueryCallback(RuralBusLineActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        dialog.cancel();
        // Lines are appended rather than replacing the list; the activity starts with an empty
        // list and issues a single query when it is created.
        activity.lines.addAll((List<RuralBusLine>) result);
        activity.adapter.notifyDataSetChanged();
        activity.routeCountView.setText(String.format(activity.getString(R.string.rural_route_num), activity.lines.size()));
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        CommonUtils.showShortToast(errorMsg);
        dialog.cancel();
    }
}
