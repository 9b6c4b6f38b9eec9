/*
 * Applies a date picked in CoachQueryActivity's popup. It copies the popup's selection into the
 * activity's calendar, labels it today, tomorrow or other, and writes the date with the activity's
 * format.
 */
package com.syvezo.coach;

import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.views.DatePickerPopup;
import com.syvezo.common.views.OnDatePickedListener;

class DatePickCallback implements OnDatePickedListener {
	final private TextView dateText;
	final private TextView dayText;
	
	DatePickCallback(CoachQueryActivity v, TextView dayText, TextView dateText) {
		this.activity = v;
		this.dayText = dayText;
		this.dateText = dateText;
	}

	final CoachQueryActivity activity;
	
    @Override
    public void onDatePicked(DatePickerPopup pickUp) {
        // Reads from activity.datePopup rather than the pickUp argument; replacing calendar makes
        // the next search use this date.
        activity.calendar = activity.datePopup.getSelectedDate();
        // Today is checked before tomorrow; any other date, past dates included, gets the "other"
        // label.
        if (CommonUtils.isToday(activity.calendar)) {
        	dayText.setText(R.string.today);
        } else {
            if (CommonUtils.isTomorrow(activity.calendar)) {
            	dayText.setText(R.string.tomorrow);
            } else {
            	dayText.setText(R.string.other);
            }
        }
        dateText.setText(activity.dateFormat.format(activity.calendar.getTime()));
    }
}
