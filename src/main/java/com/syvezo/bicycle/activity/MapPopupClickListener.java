/*
 * Opens the detail screen for the station whose popup was tapped. It uses the index that
 * StationOverlay.onTap stored in the popup view's tag rather than the index argument, and hands
 * the station over through bicycleService.
 */
package com.syvezo.bicycle.activity;

import android.content.Intent;

import com.baidu.mapapi.map.PopupClickListener;

class MapPopupClickListener implements PopupClickListener {
    final BicycleMapActivity activity;

    MapPopupClickListener(BicycleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedPopup(int index) {
        int locationIndex = (Integer) activity.popupView.getTag();
        activity.bicycleService.setSelectedStation(activity.stations.get(locationIndex));
        activity.startActivity(new Intent(activity, BicycleDetailActivity.class));
    }
}
