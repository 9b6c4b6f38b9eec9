/*
 * Merges fresh availability into the list after a pull-to-refresh. It ends the pull indicator
 * first on both success and failure.
 */
package com.syvezo.bicycle.activity;

import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class StatusRefreshCallback implements ResultCallback {

    final BicycleActivity activity;

    StatusRefreshCallback(BicycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        activity.stationListView.onRefreshComplete();

        List<BicycleStation> currentStations = (List<BicycleStation>) content;
        for (BicycleStation currentStation : currentStations) {
            // Each returned station is matched to the shared list by case-insensitive station
            // number, and only the first match's last number changes; for example, a returned
            // "a12" updates a listed "A12". Returned stations absent from the list are ignored,
            // and nothing is added or removed.
            for (BicycleStation station : activity.stations) {
                if (station.getStationNumber().equalsIgnoreCase(
                        currentStation.getStationNumber())) {
                    station.setLastNumber(currentStation.getLastNumber());
                    break;
                }
            }
        }
        activity.adapter.notifyDataSetChanged();

        activity.updateTimeLabel();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.stationListView.onRefreshComplete();
    }
}
