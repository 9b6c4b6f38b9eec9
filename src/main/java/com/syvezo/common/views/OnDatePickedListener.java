package com.syvezo.common.views;

/**
 * Told when the user confirms a date in a DatePickerPopup.
 */
public interface OnDatePickedListener {
	/**
	 * The popup is passed so the listener can call getSelectedDate.
	 */
	void onDatePicked(DatePickerPopup popup);
}
