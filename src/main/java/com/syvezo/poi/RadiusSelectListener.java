/*
 * Applies a newly picked search radius and reads the last location again. If a location exists, it
 * clears the results, page index and footer, then starts a fresh first-page search with a dialog;
 * otherwise it only shows a toast, and the stored radius waits for the next search.
 */
package com.syvezo.poi;

import android.view.View;
import android.widget.AdapterView;

import com.syvezo.common.utils.CommonUtils;

class RadiusSelectListener implements AdapterView.OnItemClickListener {
	private final PoiSearchNearbyActivity activity;
	private final int[] radii;

	RadiusSelectListener(PoiSearchNearbyActivity activity, int[] radii) {
		this.activity = activity;
		this.radii = radii;
	}

	@Override
	synchronized public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.radius = radii[position];
		activity.location = activity.locator.getLastLocation();

		if (activity.location == null) {
			CommonUtils.showShortToast(R.string.toast_location_failed);
		} else {
			activity.pageNumber = 0;
			activity.pois.clear();
			activity.adapter.notifyDataSetChanged();
			activity.hideFooter();
			activity.searchPois(true);
		}
	}
}
