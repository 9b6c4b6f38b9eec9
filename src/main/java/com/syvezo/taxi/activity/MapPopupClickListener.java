/*
 * Popup click listener for the tracking map whose handler does nothing, so clicks on the popup
 * bubble have no effect.
 */
package com.syvezo.taxi.activity;

import com.baidu.mapapi.map.PopupClickListener;

class MapPopupClickListener implements PopupClickListener {

    final TaxiTrackActivity activity;

    MapPopupClickListener(TaxiTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedPopup(int i) {

    }
}
