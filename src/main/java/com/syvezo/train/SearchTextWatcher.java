package com.syvezo.train;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks the activity's handler (message 1) to search again whenever the text changes.
 */
class SearchTextWatcher implements TextWatcher {
	final TrainStationInputActivity activity;

	SearchTextWatcher(TrainStationInputActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Runs after every edit, clearing the box included; what message 1 does is up to the
		// activity's handler.
		activity.handler.sendEmptyMessage(1);
	}
}
