/*
 * On message 1, runs a place search with the current text of the activity's search box, or clears
 * the results when that text is empty.
 */
package com.syvezo.taxi.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class PoiSearchHandler extends Handler {

	final TaxiPoiInputActivity activity;

	PoiSearchHandler(TaxiPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			String keyword = activity.searchEdit.getText().toString();
			if (TextUtils.isEmpty(keyword)) {
				activity.poiResults.clear();
				activity.resultAdapter.notifyDataSetChanged();
			} else {
				activity.progressBar.setVisibility(View.VISIBLE);
				// Type 1 searches within radius 2000 of searchCenter and type 2 searches the
				// region manager's city; any other type starts no search, but the progress bar is
				// still shown.
				switch (activity.poiSearchType) {
				case 1:
					activity.searchManager.poiSearchNearBy(keyword, activity.searchCenter, 2000);
					break;
				case 2:
					activity.searchManager.poiSearchInCity(activity.regionManager.getCity(), keyword);
					break;
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
	}

}
