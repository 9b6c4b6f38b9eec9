package com.syvezo.taxi.activity;

import android.text.format.DateFormat;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.taxi.R;
import com.syvezo.taxi.timepicker.ConfirmListener;
import com.syvezo.taxi.timepicker.TimePickerPopup;

import java.util.Calendar;

class TaxiTimeSelectListener implements ConfirmListener {

	final TaxiPublishActivity activity;

	TaxiTimeSelectListener(TaxiPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(TimePickerPopup popup) {
		// Confirming any time switches the form to a reservation.
		this.activity.callType = 2;
		final Calendar selectedCal = this.activity.timePicker.getSelectedTime();
		// reservations must be at least one hour ahead; earlier picks fall back to that
		Calendar reserveCal = Calendar.getInstance();
		reserveCal.add(Calendar.MINUTE, 60);

		// A pick earlier than one hour from now is replaced by the next five-minute slot after now
		// plus one hour, not rejected, so that publishing it soon after still passes the check.
		if (selectedCal.before(reserveCal)) {
			CommonUtils.showShortToast(R.string.toast_taxi_reserve_time_passed);
			reserveCal.add(Calendar.MINUTE, 5 - reserveCal.get(Calendar.MINUTE) % 5);
			reserveCal.set(Calendar.SECOND, 0);
			reserveCal.set(Calendar.MILLISECOND, 0);
		} else {
			reserveCal = selectedCal;
		}
		this.activity.reserveTime = reserveCal.getTimeInMillis();
		if (CommonUtils.isToday(reserveCal)) {
			this.activity.timeText.setText(DateFormat.format("约今天 kk:mm", reserveCal.getTime()));
		} else if (CommonUtils.isTomorrow(reserveCal)) {
			this.activity.timeText.setText(DateFormat.format("约明天 kk:mm", reserveCal.getTime()));
		} else {
			// Times beyond tomorrow are shown with month, day and weekday.
			this.activity.timeText.setText(DateFormat.format("MM-dd EEE kk:mm", reserveCal.getTime()));
		}
	}
}
