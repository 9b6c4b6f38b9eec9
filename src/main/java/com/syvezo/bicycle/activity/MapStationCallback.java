/*
 * Replaces the map's stations with a fresh result and redraws the map. The shared stations list is
 * cleared and refilled before addStationItems reads it, which keeps each marker's index equal to
 * its list index. The map is refreshed last. On failure it only shows a toast, keeping the
 * previous stations and markers.
 */
package com.syvezo.bicycle.activity;

import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class MapStationCallback implements ResultCallback {

    final BicycleMapActivity activity;

    MapStationCallback(BicycleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        // 当前点击的overlay，原先有popup时，需要关闭
        if (activity.popupOverlay != null) {
            activity.popupOverlay.hidePop();
            activity.mapView.removeView(activity.popupView);
        }
        activity.stations.clear();
        activity.stations.addAll((List<BicycleStation>) content);
        activity.bicycleOverlay.addStationItems();
        // 移除上一次的overlay
        activity.mapView.getOverlays().remove(activity.routeOverlay);
        activity.mapView.refresh();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        CommonUtils.showShortToast(msg);
    }
}
