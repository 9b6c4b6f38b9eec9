package com.syvezo.bus.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Keeps one alarm type checked at a time; the checked one is remembered for turning the alarm on
 * again, and checking a type turns the alarm on.
 */
class AlarmCheckListener implements CompoundButton.OnCheckedChangeListener {

	final BusAlarmSettingActivity activity;

	AlarmCheckListener(BusAlarmSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a box changes nothing here: the last checked type stays selected and the
		// alarm stays on.
		if (isChecked) {
			for (CheckBox box : activity.alarmTypeBoxes) {
				if (box != buttonView) {
					// If the other boxes share this listener, unchecking them comes back here with
					// false and is ignored.
					box.setChecked(false);
				}
			}
			activity.selectedAlarmType = (CheckBox) buttonView;
			activity.alarmOnButton.setChecked(true);
		}
	}
}
