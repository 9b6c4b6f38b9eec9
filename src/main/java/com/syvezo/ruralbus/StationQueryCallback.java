/*
 * Handles the station list loaded for the picker. It closes the progress dialog, appends the names
 * to the activity's stations list and asks the adapter to filter again with a null query; a
 * failure shows the error as a toast and closes the dialog.
 */
package com.syvezo.ruralbus;

import android.app.ProgressDialog;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class StationQueryCallback implements ResultCallback {
    final RuralStationInputActivity activity;
    private final ProgressDialog dialog;

    StationQueryCallback(RuralStationInputActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, Object result) {
        dialog.cancel();
        activity.stations.addAll((List<String>) result);
        // This runs after the append, so the adapter works from the fully loaded list.
        activity.stationAdapter.filterStations(null);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        CommonUtils.showShortToast(errorMsg);
        dialog.cancel();
    }
}
