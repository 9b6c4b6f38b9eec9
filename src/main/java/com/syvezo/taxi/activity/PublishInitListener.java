/*
 * Time-picker callback for choosing "now": it resets TaxiPublishActivity's call type to the "type"
 * intent extra, defaulting to 0, and shows the now label in the time field.
 */
package com.syvezo.taxi.activity;

import com.syvezo.taxi.R;
import com.syvezo.taxi.timepicker.NowListener;
import com.syvezo.taxi.timepicker.TimePickerPopup;

class PublishInitListener implements NowListener {

    final TaxiPublishActivity activity;

    PublishInitListener(TaxiPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNow(TimePickerPopup timePickerPopup) {
        activity.callType = activity.getIntent().getIntExtra("type", 0);
        activity.timeText.setText(activity.getText(R.string.now));
    }
}
