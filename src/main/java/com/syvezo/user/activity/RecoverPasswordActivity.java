/*
 * Lets the user request a password reset by phone or by email, chosen in a radio group whose
 * listener is RecoverPasswordCheckListener. The chosen field is validated, and if it passes a
 * reusable progress dialog is shown. UserManager is then asked either to send an activation to the
 * phone or a reset code to the email, both reporting to RecoverPasswordCallback.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.R;
import com.syvezo.user.utils.UserManager;

/**
 * 找回密码界面
 */
public class RecoverPasswordActivity extends Activity {
    private UserManager userService;
    private RadioGroup modeGroup;

    ProgressDialog progressDialog;

    EditText phoneField;
    EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userService = UserManager.getInstance();

        setContentView(R.layout.activity_recover_password);

        phoneField = (EditText) findViewById(R.id.phone);
        emailField = (EditText) findViewById(R.id.email);
        modeGroup = (RadioGroup) findViewById(R.id.recover_password_mode);

        modeGroup.setOnCheckedChangeListener(new RecoverPasswordCheckListener(this));

        // Built once here and reused for each attempt; it is not cancelable, so the user waits for
        // the callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        progressDialog.setMessage(getString(R.string.progress_recovering_password));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    public void attemptRecoverPassword(View view) {
        RecoverPasswordCallback callback = new RecoverPasswordCallback(this);
        // If neither radio button is checked, nothing happens: no validation and no request.
        int checkedId = modeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.by_phone) {
            phoneField.setError(null);
            String phone = phoneField.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                phoneField.setError(getString(R.string.error_field_required));
                phoneField.requestFocus();
            } else if (!CommonUtils.isValidPhoneNumber(phone)) {
                phoneField.setError(getString(R.string.error_invalid_phone));
                phoneField.requestFocus();
            } else {
                // Showing the dialog before the call keeps the screen blocked until the request
                // reports back.
                progressDialog.show();

                userService.requestActivation(phone, callback);
            }
        } else if (checkedId == R.id.by_email) {
            emailField.setError(null);
            String email = emailField.getText().toString();
            if (TextUtils.isEmpty(email)) {
                emailField.setError(getString(R.string.error_field_required));
                emailField.requestFocus();
            } else if (!email.contains("@")) {
                emailField.setError(getString(R.string.error_invalid_email));
                emailField.requestFocus();
            } else {
                progressDialog.show();
                userService.requestResetCode(email, callback);
            }
        }
    }

    public void back(View view) {
        onBackPressed();
    }

}
