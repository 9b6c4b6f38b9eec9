package com.syvezo.user.activity;

import android.view.View;

/**
 * Opens the city picker on a tap of the city field.
 */
class CityClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	CityClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A tap on a field that already has the focus fires no focus change, so this covers it.
		activity.showCitySelectDialog(v);
	}
}
