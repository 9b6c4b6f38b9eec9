/*
 * Drives the activity's alarm-type check boxes from the alarm on/off radio group. Switching off
 * unchecks every box. Switching on re-checks the last selected type, or the box at index 2 when
 * none was recorded.
 */
package com.syvezo.bus.activity;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.syvezo.bus.R;

/**
 * 单选框状态更改监听器
 * 
 * 
 */
class AlarmRadioListener implements RadioGroup.OnCheckedChangeListener {

	final BusAlarmSettingActivity activity;

	AlarmRadioListener(BusAlarmSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		if (checkId == R.id.alarm_off_btn) {
			for (CheckBox checkBox : activity.alarmTypeBoxes) {
				checkBox.setChecked(false);
			}
		} else if (checkId == R.id.alarm_on_btn) {
			if (activity.selectedAlarmType == null) {
				// The fallback needs alarmTypeBoxes to hold at least three boxes; otherwise get(2)
				// throws.
				CheckBox closeAlarmBox = activity.alarmTypeBoxes.get(2);
				closeAlarmBox.setChecked(true);
			} else {
				CheckBox lastSelectedBox = activity.selectedAlarmType;
				lastSelectedBox.setChecked(true);
			}
		}
	}
}
