package com.syvezo.user.activity;

import android.view.View;

/**
 * Opens the city picker when the city field gains the focus.
 */
class CityFocusListener implements View.OnFocusChangeListener {

	final UserDetailActivity activity;

	CityFocusListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing the focus calls this too; only gaining it opens the picker.
		if (hasFocus) {
			activity.showCitySelectDialog(v);
		}
	}
}
