package com.syvezo.taxi.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks the search handler (message 1) to search again whenever the keyword changes.
 */
class SearchTextWatcher implements TextWatcher {

	final TaxiPoiInputActivity activity;

	SearchTextWatcher(TaxiPoiInputActivity activity) {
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
		// Runs after every edit, clearing included. Only message 1 is sent, so the handler must
		// read the keyword itself.
		activity.handler.sendEmptyMessage(1);
	}
}
