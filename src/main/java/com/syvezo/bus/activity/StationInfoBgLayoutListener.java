/*
 * Tiles the station info background across the header view along the X axis once that view has
 * been laid out. The listener unregisters itself after its first call, so later layout passes do
 * not tile again.
 */
package com.syvezo.bus.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.syvezo.bus.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.TileAxis;

class StationInfoBgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    final BusLineGraphFragment fragment;

    StationInfoBgLayoutListener(BusLineGraphFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        CommonUtils.tileBackground(fragment.getActivity(), view, R.drawable.station_info_bg, TileAxis.X);
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
