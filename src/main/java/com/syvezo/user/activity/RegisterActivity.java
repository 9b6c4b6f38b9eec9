/*
 * Registration form that takes a username and the password twice, validates them locally, then
 * calls UserManager.regist with a RegisterCallback. It passes along a phone number received in the
 * "phone" intent extra. A non-cancelable progress dialog is shown while the request runs.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.R;
import com.syvezo.user.utils.UserManager;

/**
 * A registration screen that offers registration via username/password.
 */
public class RegisterActivity extends Activity {

    // Values entered at the time of the registration attempt.
    private String username;
    private String password;
    private String verifyPassword;
    private String phone;

    // UI references.
    private EditText usernameField;
    private EditText passwordField;
    private EditText verifyPasswordField;

    private UserManager userService;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        userService = UserManager.getInstance();

        // Null when the screen opens without that extra, as when LoginActivity starts it directly
        // with verification off; it is passed to regist unchanged.
        phone = getIntent().getStringExtra("phone");

        // Set up the registration form.
        usernameField = (EditText) findViewById(R.id.username);

        passwordField = (EditText) findViewById(R.id.password);

        verifyPasswordField = (EditText) findViewById(R.id.verify_password);
    }

    /**
     * Attempts to register the user account
     * specified by the registration form.
     */
    public void attemptRegist(View view) {
        // Reset errors.
        usernameField.setError(null);
        passwordField.setError(null);
        verifyPasswordField.setError(null);

        // Store values at the time of the registration attempt.
        username = usernameField.getText().toString();
        password = passwordField.getText().toString();
        verifyPassword = verifyPasswordField.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Password checks stop at the first failure: empty, a length outside 3 to 20, an empty
        // repeat, or a mismatch. With "abc" and "abd" the length passes and the mismatch error
        // lands on the repeat field.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 3 || password.length() > 20) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        } else if (TextUtils.isEmpty(verifyPassword)) {
            verifyPasswordField.setError(getString(R.string.error_field_required));
            focusView = verifyPasswordField;
            cancel = true;
        } else if (!password.equals(verifyPassword)) {
            verifyPasswordField.setError(getString(R.string.error_match_verify_password));
            focusView = verifyPasswordField;
            cancel = true;
        }

        // Username checks run last and replace focusView, so with errors in both groups the
        // username field is focused while all errors stay shown.
        if (TextUtils.isEmpty(username)) {
            usernameField.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancel = true;
        } else if (!CommonUtils.isValidUsername(username)) {
            usernameField.setError(getString(R.string.error_invalid_username));
            focusView = usernameField;
            cancel = true;
        }

        // Each branch that sets cancel also sets focusView, so it is never null here.
        if (cancel)
            focusView.requestFocus();
        else
            registerUser();
    }

    private void registerUser() {
        // The dialog goes in a package-visible field, and regist receives the values that
        // attemptRegist just captured.
        progressDialog = ProgressDialog.show(this,
                null, getString(R.string.progress_registing), false, false);

        userService.regist(username, password, phone, new RegisterCallback(this));
    }

    public void back(View view) {
        onBackPressed();
    }
}
