package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class NearbyStationCallback implements ResultCallback {
    final BusNearbyStationActivity activity;

    NearbyStationCallback(BusNearbyStationActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int operate, Object result) {
        activity.progressDialog.dismiss();
        List<BusStation> stations = (List<BusStation>) result;
        // Results are merged into the existing stations instead of replacing them.
        activity.mergeStations(stations);
        activity.stationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int operate, String message) {
        CommonUtils.showShortToast(message);
        // The dialog is dismissed on both success and error.
        activity.progressDialog.dismiss();
    }

}
