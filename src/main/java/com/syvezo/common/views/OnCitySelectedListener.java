package com.syvezo.common.views;

/**
 * Told the province and city a CityPicker is set to.
 */
public interface OnCitySelectedListener {
	/**
	 * Called on each turn of either wheel, not on a confirm.
	 */
	void onCitySelected(String province, String city);
}
