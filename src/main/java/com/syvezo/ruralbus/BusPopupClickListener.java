/*
 * Listener for clicks on the bus popup; clicks are ignored, and it only keeps a reference to its
 * overlay.
 */
package com.syvezo.ruralbus;

import com.baidu.mapapi.map.PopupClickListener;

class BusPopupClickListener implements PopupClickListener {
    final BusOverlay overlay;

    BusPopupClickListener(BusOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClickedPopup(int index) {

    }
}
