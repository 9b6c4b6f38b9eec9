/*
 * Created with the constructing thread's looper. On message 1, which SearchTextWatcher sends, it
 * filters the activity's station adapter by the search field's current text; other codes are
 * ignored.
 */
package com.syvezo.ruralbus;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 filters the loaded stations by the current input.
 */
class StationInputHandler extends Handler {
	private final RuralStationInputActivity activity;

	StationInputHandler(RuralStationInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.stationAdapter.filterStations(activity.searchEdit.getText().toString());
			break;
		}
	}
}
