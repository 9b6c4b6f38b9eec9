/*
 * Starts tracking one bus. Its ID is stored in the fragment's shared BusDataManager before
 * BusTrackActivity is opened, so the ID is already set when that screen starts.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;

import com.syvezo.bus.model.BusInfo;

class BusTakeBusClickListener implements View.OnClickListener {
    final BusInfoAdapter adapter;
    private final BusInfo info;

    BusTakeBusClickListener(BusInfoAdapter adapter, BusInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.busManager.setTrackBusId(info.getBusId());
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), BusTrackActivity.class));
    }
}
