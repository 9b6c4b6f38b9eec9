/*
 * Passes a city chosen in the picker back to UserDetailActivity, updating both the visible city
 * text and the numeric cityCode that doConfirm later compares and submits.
 */
package com.syvezo.user.activity;

import com.syvezo.common.views.OnCitySelectedListener;

class CitySelectListener implements OnCitySelectedListener {

	final UserDetailActivity activity;

	CitySelectListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCitySelected(String province, String city) {
		activity.cityEditText.setText(city);
		activity.cityCode = activity.cityRepository.getAreaCode(province, city);
	}

}
