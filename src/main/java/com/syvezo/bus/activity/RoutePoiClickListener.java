/*
 * Opens RoutePoiMapActivity for one search result and passes the PoiInfo as the "poi" extra, which
 * putExtra accepts only for Serializable or Parcelable values.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;

import com.syvezo.common.model.PoiInfo;

class RoutePoiClickListener implements View.OnClickListener {
    final RouteSearchAdapter adapter;
    private final PoiInfo info;

    RoutePoiClickListener(RouteSearchAdapter adapter, PoiInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, RoutePoiMapActivity.class);
        intent.putExtra("poi", info);
        adapter.activity.startActivity(intent);
    }
}
