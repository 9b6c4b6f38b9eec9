/*
 * Checking a frequency box unchecks every other box in the activity's freqBoxes, so at most one
 * stays checked; unchecking a box changes nothing else, so none may be checked.
 */
package com.syvezo.bus.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Keeps one refresh frequency checked at a time.
 */
class FreqCheckListener implements CompoundButton.OnCheckedChangeListener {

	final BusAlarmSettingActivity activity;

	FreqCheckListener(BusAlarmSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			for (CheckBox box : activity.freqBoxes) {
				if (box != buttonView) {
					box.setChecked(false);
				}
			}
		}
	}
}
