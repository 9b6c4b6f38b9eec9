/*
 * Rebuilds the search activity's shared POI list from a map search result, hides the progress bar
 * and redraws the list. The list is cleared first, so a null or empty result leaves an empty list
 * instead of the previous matches.
 */
package com.syvezo.common.activity;

import android.view.View;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.PoiResultListener;

class PoiSearchResultListener implements PoiResultListener {

    final PoiSearchActivity activity;

    PoiSearchResultListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiResult(MKPoiResult result, int type, int error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.poiList.clear();
        if (result != null && result.getCurrentNumPois() > 0) {
            for (MKPoiInfo info : result.getAllPoi()) {
                // POI types 2 and 4 are skipped
                if (info.ePoiType != 2 && info.ePoiType != 4) {
                    activity.poiList.add(new PoiInfo(info));
                }
            }
        }
        // This is called even when nothing was added, so the view also shows a cleared list.
        activity.resultAdapter.notifyDataSetChanged();
    }

}
