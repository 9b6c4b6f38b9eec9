/*
 * Footer-button click handler that makes the nearby-search activity fetch its next page of
 * results.
 */
package com.syvezo.poi;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	private final PoiSearchNearbyActivity activity;
	MoreClickListener(PoiSearchNearbyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.loadNextPage();
	}
}
