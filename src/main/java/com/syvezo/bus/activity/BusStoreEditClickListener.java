/*
 * Toggles the store fragment's edit mode, but shows a short toast and refuses while the favorites
 * list is empty, since there is nothing to select.
 */
package com.syvezo.bus.activity;

import android.view.View;

import com.syvezo.common.utils.CommonUtils;

class BusStoreEditClickListener implements View.OnClickListener {

    final BusStoreFragment fragment;

    BusStoreEditClickListener(final BusStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.favorites.size() <= 0) {
            CommonUtils.showShortToast("无收藏信息无法编辑");
        } else {
            fragment.toggleEditMode();
        }
    }
}
