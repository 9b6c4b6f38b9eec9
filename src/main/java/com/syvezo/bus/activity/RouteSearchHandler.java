/*
 * Runs a POI search for the activity's current search text when message 1 arrives; other messages
 * are ignored. An empty keyword clears the results instead of searching. A non-empty one shows the
 * progress bar, which RouteSearchPoiListener hides when a result comes in, and limits the search
 * to the city reported by poiSearchService.
 */
package com.syvezo.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class RouteSearchHandler extends Handler {
    final RouteSearchPoiActivity activity;

    RouteSearchHandler(final RouteSearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String keyword = activity.searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    activity.results.clear();
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.geocodeService.poiSearchInCity(activity.poiSearchService.getCity(), keyword);
                }
                break;
            default:
                break;
        }
    }
}
