/*
 * Applies a date picked in FlightActivity's popup: it stores the date as the activity's
 * departDate, sets the day label to today, tomorrow or other, and writes the date with the
 * activity's shared format.
 */
package com.syvezo.flight;

import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.views.DatePickerPopup;
import com.syvezo.common.views.OnDatePickedListener;

class FlightDateListener implements OnDatePickedListener {

    FlightDateListener(FlightActivity activity, TextView dayView, TextView dateView) {
        this.activity = activity;
        this.dayView = dayView;
        this.dateView = dateView;
    }

    @Override
    public void onDatePicked(DatePickerPopup picker) {
        activity.departDate = activity.datePopup
            .getSelectedDate();
        // The checks run in order, so any date that is neither today nor tomorrow, past or future,
        // shows as other.
        if (CommonUtils.isToday(activity.departDate)) {
            dayView.setText(R.string.today);
        } else if (CommonUtils
            .isTomorrow(activity.departDate)) {
            dayView.setText(R.string.tomorrow);
        } else {
            dayView.setText(R.string.other);
        }
        dateView.setText(activity.dateFormat.format(activity.departDate.getTime()));
    }

    final FlightActivity activity;

    private final TextView dayView;

    private final TextView dateView;

}
