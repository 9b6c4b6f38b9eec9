/*
 * Starts a station search when it receives message 1. An empty search field clears the shown
 * stations; otherwise the progress bar is shown and getStations runs with the field's text. Other
 * message codes are ignored.
 */
package com.syvezo.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class SearchHandler extends Handler {
	final BusStationSearchActivity activity;

	SearchHandler(BusStationSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			String query = activity.searchEdit.getText().toString();

			if (TextUtils.isEmpty(query)) {
				activity.stations.clear();
				activity.resultAdapter.notifyDataSetChanged();
				return;
			}

			activity.progressBar.setVisibility(View.VISIBLE);
			activity.getStations(query);
			break;
		}
	}
}
