/*
 * Applies a date picked in TrainActivity's popup. The selection is stored in the activity's
 * departCalendar, the day label is set to today, tomorrow or other, and the date label is
 * formatted with the activity's dateFormat.
 */
package com.syvezo.train;

import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.views.DatePickerPopup;
import com.syvezo.common.views.OnDatePickedListener;

class TrainDateListener implements OnDatePickedListener {
	final TrainActivity activity;

	private final TextView dayView;

	private final TextView dateView;

	TrainDateListener(TrainActivity activity, TextView dayView,
			TextView dateView) {
		this.activity = activity;
		this.dayView = dayView;
		this.dateView = dateView;
	}

	@Override
	public void onDatePicked(DatePickerPopup dialog) {
		// The date is read from the activity's datePicker field rather than from the dialog
		// argument.
		activity.departCalendar = activity.datePicker.getSelectedDate();
		if (CommonUtils.isToday(activity.departCalendar)) {
			dayView.setText(R.string.today);
		} else if (CommonUtils.isTomorrow(activity.departCalendar)) {
			dayView.setText(R.string.tomorrow);
		} else {
			dayView.setText(R.string.other);
		}
		dateView.setText(activity.dateFormat.format(activity.departCalendar
				.getTime()));

	}

}
