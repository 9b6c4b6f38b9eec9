/*
 * Shows the signed-in user's name, email and cellphone and lets the user edit the email and phone.
 * The current UserInfo from the UserManager singleton is the baseline that doConfirm compares
 * against, and only a changed value leads to an updateUserInfo request handled by
 * UserAccountCallback. When the region check locks the phone field, a tap goes through
 * PhoneClickListener, and a number returned to onActivityResult is bound through
 * BindPhoneCallback. progressDialog is shared with both callbacks, which dismiss it.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.user.R;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;

public class UserAccountActivity extends Activity {

	private UserInfo userInfo;

	private UserManager userManager;

	EditText phoneEditText;

	private EditText emailEditText;

	/**
	 * Assigned just before each request and dismissed by the callback, so it must be set before
	 * updateCellphone or updateUserInfo is called.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_account);
		userManager = UserManager.getInstance();
		userInfo = userManager.getCurrentUser();
		TextView username = (TextView) findViewById(R.id.username);
		username.setText(userInfo.getUserName());
		emailEditText = (EditText) findViewById(R.id.email);
		emailEditText.setText(userInfo.getEmail());
		phoneEditText = (EditText) findViewById(R.id.phone);
		phoneEditText.setText(userInfo.getCellphone());
		// 当前地区编码不是460200时，不允许直接修改手机号码
		if (RegionManager.getInstance().getAreaCode() != 460200) {
			// With TYPE_NULL and focus disabled the user cannot type here, so the click listener
			// becomes the only way to change the number.
			phoneEditText.setInputType(InputType.TYPE_NULL);
			phoneEditText.setFocusable(false);
			phoneEditText.setOnClickListener(new PhoneClickListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is the value of Activity.RESULT_OK; the returned data is read for the number under
		// the phone extra.
		if (resultCode == -1) {
			String phone = data.getStringExtra("phone");
			bindPhone(phone);
		}
	}

	private void bindPhone(String phone) {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_authing_taxi_user), false, false);
		userManager.updateCellphone(phone, new BindPhoneCallback(this, phone));
	}

	public void back(View v) {
		onBackPressed();
	}

	public void doConfirm(View v) {
		// Reset errors.
		emailEditText.setError(null);
		phoneEditText.setError(null);

		// Store values at the time of the confirm attempt.
		String email = emailEditText.getText().toString();
		String phone = phoneEditText.getText().toString();

		boolean cancel = false;
		View focusView = null;
		// Blank fields pass validation, so the user can clear the email or the phone; a non-blank
		// email only needs to contain an @.
		if (!TextUtils.isEmpty(email) && !email.contains("@")) {
			emailEditText.setError(getString(R.string.error_invalid_email));
			focusView = emailEditText;
			cancel = true;
		}
		// When both fields fail, the phone check runs last, so the phone field gets the focus.
		if (!TextUtils.isEmpty(phone) && !CommonUtils.isValidPhoneNumber(phone)) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			cancel = true;
		}
		if (cancel) {
			focusView.requestFocus();
		} else {
			if (email.equals(userInfo.getEmail()) && phone.equals(userInfo.getCellphone())) {
				CommonUtils.showShortToast(R.string.toast_user_info_not_change);
			} else {
				// Only the id, email and cellphone are set on the new object, so the update
				// carries just these account fields.
				UserInfo newInfo = new UserInfo();
				newInfo.setId(userInfo.getId());
				newInfo.setEmail(email);
				newInfo.setCellphone(phone);
				progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_storing_user_info), false,
						false);
				userManager.updateUserInfo(newInfo, new UserAccountCallback(this));
			}
		}
	}

}
