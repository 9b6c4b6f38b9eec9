/*
 * Callback that fills a TaxiPoiInputActivity's result list from a POI search. It hides the
 * progress bar, replaces the previous results with the returned points minus two filtered types,
 * and tells the list adapter to redraw.
 */
package com.syvezo.taxi.activity;

import android.view.View;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.syvezo.common.utils.PoiResultListener;

class TaxiPoiResultListener implements PoiResultListener {

	final TaxiPoiInputActivity activity;

	TaxiPoiResultListener(TaxiPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPoiResult(MKPoiResult result, int searchType, int error) {
		this.activity.progressBar.setVisibility(View.GONE);
		// The list is cleared before the null check, so a failed or empty search leaves an empty
		// list.
		this.activity.poiResults.clear();
		if (null != result && result.getCurrentNumPois() > 0) {
			MKPoiInfo[] pois = result.getAllPoi();
			for (MKPoiInfo poi : pois) {
				// skip bus lines (2) and subway lines (4)
				if (poi.ePoiType == 2 || poi.ePoiType == 4) {
					continue;
				}
				this.activity.poiResults.add(poi);
			}
		}
		this.activity.resultAdapter.notifyDataSetChanged();
	}

}
