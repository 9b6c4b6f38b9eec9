/*
 * Replaces the activity's results with the outcome of a finished POI search and hides the progress
 * bar.
 */
package com.syvezo.bus.activity;

import android.view.View;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.PoiResultListener;

class RouteSearchPoiListener implements PoiResultListener {
    final RouteSearchPoiActivity activity;

    RouteSearchPoiListener(final RouteSearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiResult(MKPoiResult poiResult, int type, int poiNum) {

        activity.progressBar.setVisibility(View.GONE);
        activity.results.clear();
        // A null or empty result still leaves the results cleared and the list refreshed, so rows
        // from an earlier keyword disappear.
        if (poiResult != null && poiResult.getCurrentNumPois() > 0) {
            for (MKPoiInfo poi : poiResult.getAllPoi()) {
                // skip bus line and subway line results
                if (poi.ePoiType == 2 || poi.ePoiType == 4) {
                    continue;
                }
                activity.results.add(new PoiInfo(poi));
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
