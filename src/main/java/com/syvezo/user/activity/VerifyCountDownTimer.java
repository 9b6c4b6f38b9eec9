/*
 * Limits how often the code can be resent: the send button is disabled as soon as the timer is
 * built and re-enabled with its normal label when the countdown ends.
 */
package com.syvezo.user.activity;

import android.os.CountDownTimer;

import com.syvezo.user.R;

class VerifyCountDownTimer extends CountDownTimer {
	final VerifyActivity activity;

	public VerifyCountDownTimer(VerifyActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.activity.sendCodeButton.setEnabled(false);
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(R.string.send_verify_code);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Shows the whole seconds left, rounded down; for example, 59400 ms remaining displays 59.
		activity.sendCodeButton.setText(activity.getString(R.string.resend_verify_code_sec, millisUntilFinished / 1000));
	}
}
