/*
 * Supplies the day wheel's three entries, counted from the calendar passed in: the first two read
 * as today and tomorrow in blue, and the third as a formatted month and day in black. Text is set
 * directly in getItem, so getItemText returns an empty string.
 */
package com.syvezo.taxi.timepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvezo.taxi.R;

import java.util.Calendar;

class TimePickerDayAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
    Context context;

    Calendar baseDate;

    /**
     * Matches the reach of the popup's day index, which getSelectedTime adds as 0 to 2 days.
     */
    private final int itemCount = 3;

    protected TimePickerDayAdapter(TimePickerPopup popup, Context context, Calendar calendar) {
        super(context, R.layout.time_day, 0);
        this.context = context;
        this.baseDate = calendar;
        setItemTextResource(R.id.time_monthday);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        Calendar date = (Calendar) baseDate.clone();
        // roll changes only the day of year and leaves the year untouched; index 2 from a base of
        // day 100 gives day 102.
        date.roll(Calendar.DAY_OF_YEAR, index);
        View view = super.getItem(index, convertView, parent);
        TextView t = (TextView) view.findViewById(R.id.time_monthday);
        if (index == 0) {
            t.setText("今天");
            t.setTextColor(context.getResources().getColor(R.color.blue_text));
        } else if (index == 1) {
            t.setText("明天");
            t.setTextColor(context.getResources().getColor(R.color.blue_text));
        } else {
            t.setText(DateFormat.format("MMM dd", date.getTime()));
            t.setTextColor(context.getResources().getColor(R.color.black_text));
        }

        return view;
    }

    @Override
    public int getItemsCount() {
        return itemCount;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return "";
    }
}
