package com.syvezo.taxi.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Switches the destination field's icon between edit and reset as the field fills or empties.
 */
class DestTextWatcher implements TextWatcher {

	final TaxiPublishActivity activity;

	DestTextWatcher(TaxiPublishActivity activity) {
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
		// Runs after every change, including a clear, so the icon always follows the field's
		// current text.
		activity.updateDestIcon();
	}
}
