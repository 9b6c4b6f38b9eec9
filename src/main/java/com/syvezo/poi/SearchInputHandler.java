/*
 * Handles message 1 for the input activity. Non-empty search text shows the progress bar and
 * starts an in-city POI search in the search manager's city, while empty text clears the
 * suggestion list; other message codes are ignored.
 */
package com.syvezo.poi;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class SearchInputHandler extends Handler {
	private final DrivingPoiInputActivity activity;
	SearchInputHandler(DrivingPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			String key = activity.searchEdit.getText().toString();
			if (!TextUtils.isEmpty(key)) {
				activity.progressBar.setVisibility(View.VISIBLE);
				activity.mapSearcher.poiSearchInCity(activity.searchManager.getCity(), key);
			} else {
				activity.poiList.clear();
				activity.resultAdapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
