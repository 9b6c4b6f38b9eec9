/*
 * Verifies a phone number by SMS code. sendVerifyCode requests a code, and VerifySendCallback then
 * starts a 60 second countdown that disables the send button. While the screen exists, a content
 * observer on the SMS store passes new messages to VerifySmsHandler, which can fill the code
 * field. attemptVerifyCode validates the inputs, verifyCode submits them, and VerifyCodeCallback
 * uses type to decide what follows. phone, type, codeEditText, sendCodeButton and progressDialog
 * are shared with these helpers.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.SmsObserver;
import com.syvezo.user.R;
import com.syvezo.user.utils.UserManager;

public class VerifyActivity extends Activity {

	private EditText phoneEditText;

	EditText codeEditText;

	private String code;

	private SmsObserver smsObserver;

	Button sendCodeButton;

	String phone;

	int type;

	ProgressDialog progressDialog;

	private UserManager userManager;

	private VerifyCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		userManager = UserManager.getInstance();
		Intent intent = getIntent();
		// With 1 a successful check opens registration; any other value, including the default 0,
		// returns the number to the caller.
		type = intent.getIntExtra("type", 0);
		phoneEditText = (EditText) findViewById(R.id.regist_phone);
		codeEditText = (EditText) findViewById(R.id.regist_verify);
		sendCodeButton = (Button) findViewById(R.id.send_verify_code);
		ContentResolver resolver = getContentResolver();
		smsObserver = new SmsObserver(resolver, new VerifySmsHandler(this));
		resolver.registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
	}

	@Override
	protected void onDestroy() {
		// Unregistering here stops the observer from delivering messages to a destroyed activity.
		getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

	public void sendVerifyCode(View v) {
		// phone is overwritten on each send and each verify attempt, so VerifyCodeCallback reads
		// the number that was submitted last.
		phone = phoneEditText.getText().toString();
		if (!CommonUtils.isValidPhoneNumber(phone)) {
			CommonUtils.showShortToast(R.string.toast_invalid_phone);
		} else {
			userManager.sendVerifyCode(phone, new VerifySendCallback(this));
		}
	}

	public void attemptVerifyCode(View v) {
		// Reset errors.
		phoneEditText.setError(null);
		codeEditText.setError(null);

		// Store values at the time of the verify attempt.
		phone = phoneEditText.getText().toString();
		code = codeEditText.getText().toString();

		boolean cancel = false;
		View focusView = null;
		// Both fields are checked before anything is sent, so every error shows at once; the phone
		// check runs last and so takes the focus.
		if (TextUtils.isEmpty(code)) {
			codeEditText.setError(getString(R.string.error_field_required));
			focusView = codeEditText;
			cancel = true;
		}
		// Check for a valid phone number.
		if (TextUtils.isEmpty(phone)) {
			phoneEditText.setError(getString(R.string.error_field_required));
			focusView = phoneEditText;
			cancel = true;
		} else if (!CommonUtils.isValidPhoneNumber(phone)) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			cancel = true;
		}

		if (cancel) {
			// There was an error; don't attempt verification and focus the
			// form field with an error.
			focusView.requestFocus();
		} else {
			verifyCode();
		}
	}

	private void verifyCode() {
		// Assigned before the request so that VerifyCodeCallback can dismiss it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_verifying_code), false, false);
		userManager.verifyCode(phone, code, new VerifyCodeCallback(this));
	}

	public void back(View v) {
		onBackPressed();
	}

	/**
	 * Does nothing when no countdown is running.
	 */
	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * Any running countdown is cancelled first, so only one timer updates the button; 60000 ms in
	 * 1000 ms steps gives about sixty ticks.
	 */
	final void startCountDown() {
		cancelCountDown();
		countDownTimer = new VerifyCountDownTimer(this, 60000L, 1000L);
		countDownTimer.start();
	}

}
