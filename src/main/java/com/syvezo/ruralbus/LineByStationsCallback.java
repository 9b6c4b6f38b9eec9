/*
 * Handles the line list for a start-end station search. It closes the progress dialog, appends the
 * lines to the activity's shared list, refreshes the list view and updates the route-count text;
 * on failure it shows the error as a toast.
 */
package com.syvezo.ruralbus;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.ruralbus.model.RuralBusLine;

import java.util.List;

class LineByStationsCallback implements ResultCallback {
    final RuralBusLineActivity activity;
    private final ProgressDialog dialog;

    LineByStationsCallback(RuralBusLineActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        dialog.cancel();
        activity.lines.addAll((List<RuralBusLine>) result);
        activity.adapter.notifyDataSetChanged();
        // The count shown is the list's total size after appending, substituted into the format
        // string.
        activity.routeCountView.setText(String.format(activity.getString(R.string.rural_route_num), activity.lines.size()));
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        CommonUtils.showShortToast(errorMsg);
        dialog.cancel();
    }
}
