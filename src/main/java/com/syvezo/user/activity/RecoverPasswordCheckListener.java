/*
 * Switches RecoverPasswordActivity between phone and email recovery when the radio selection
 * changes, so only one of the two input fields is visible.
 */
package com.syvezo.user.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.syvezo.user.R;

class RecoverPasswordCheckListener implements RadioGroup.OnCheckedChangeListener {

	final RecoverPasswordActivity activity;

	RecoverPasswordCheckListener(RecoverPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.by_phone) {
			activity.phoneField.setVisibility(View.VISIBLE);
			activity.emailField.setVisibility(View.GONE);
		} else {
			activity.phoneField.setVisibility(View.GONE);
			activity.emailField.setVisibility(View.VISIBLE);
		}

	}
}
