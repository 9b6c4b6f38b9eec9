package com.syvezo.common.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.syvezo.common.R;

import java.util.Calendar;

/**
 * Popup for choosing a departure date from today on; confirming tells the listener, which reads
 * the date with getSelectedDate.
 */
public class DatePickerPopup extends PopupWindow implements View.OnClickListener {

	private DatePicker datePicker;

	private OnDatePickedListener listener;

	public DatePickerPopup(Activity activity) {
		super(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.date_pick_view, null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.animation_push_bottom);
		setFocusable(true);
		setOutsideTouchable(true);
		datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		// Past days cannot be picked.
		datePicker.setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
		view.findViewById(R.id.confirm_btn).setOnClickListener(this);
		view.findViewById(R.id.cancel_btn).setOnClickListener(this);
	}

	public void setOnDatePickedListener(OnDatePickedListener listener) {
		this.listener = listener;
	}

	/**
	 * The picked day at the current time of day, so that today and tomorrow checks, whose bounds
	 * are exclusive, never see midnight.
	 */
	public Calendar getSelectedDate() {
		Calendar cal = Calendar.getInstance();
		// DatePicker months start at 0 like Calendar's, so no shift is needed.
		cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		return cal;
	}

	/**
	 * Both buttons dismiss, but only confirm tells the listener.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.confirm_btn && listener != null) {
			listener.onDatePicked(this);
		}
		dismiss();
	}
}
