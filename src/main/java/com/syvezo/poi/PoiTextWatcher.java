package com.syvezo.poi;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the input asks the activity's handler to search again (message 1).
 */
class PoiTextWatcher implements TextWatcher {
	private final DrivingPoiInputActivity activity;

	PoiTextWatcher(DrivingPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Fires after every edit, including one that clears the field. Only message 1 is sent, so
		// the handler must read the text itself.
		activity.handler.sendEmptyMessage(1);
	}
}
