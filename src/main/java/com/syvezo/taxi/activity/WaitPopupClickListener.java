/*
 * Popup click listener for WaitOverlay's bubble; its handler does nothing, so clicks on the popup
 * have no effect.
 */
package com.syvezo.taxi.activity;

import com.baidu.mapapi.map.PopupClickListener;

class WaitPopupClickListener implements PopupClickListener {

    final WaitOverlay overlay;

    WaitPopupClickListener(WaitOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClickedPopup(int i) {

    }
}
