/*
 * Receives in-city POI search results, hides the progress bar and replaces the input activity's
 * poiList with the results, skipping those with ePoiType 2 or 4, then refreshes the adapter. A
 * null or empty result leaves the list empty.
 */
package com.syvezo.poi;

import android.view.View;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.syvezo.common.utils.PoiResultListener;

class PoiSearchCallback implements PoiResultListener {
	private final DrivingPoiInputActivity activity;
	PoiSearchCallback(DrivingPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPoiResult(MKPoiResult data, int flag, int status) {
		activity.progressBar.setVisibility(View.GONE);
		activity.poiList.clear();

		if (data != null && data.getCurrentNumPois() > 0) {
			for (MKPoiInfo poi : data.getAllPoi()) {
				if (poi.ePoiType != 2 && poi.ePoiType != 4) {
					activity.poiList.add(poi);
				}
			}
		}

		activity.resultAdapter.notifyDataSetChanged();
	}
}
