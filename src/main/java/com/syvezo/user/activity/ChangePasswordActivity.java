/*
 * Takes the old password, the new one and its repeat, checks them locally, then asks UserManager
 * to change the password with a ChangePasswordCallback. A non-cancelable progress dialog is kept
 * in a package-visible field while the request runs. The old password is compared with the value
 * SettingsStore held when the screen was created.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syvezo.common.utils.SettingsStore;
import com.syvezo.user.R;
import com.syvezo.user.utils.UserManager;

/**
 * 修改密码确认界面
 */
public class ChangePasswordActivity extends Activity {
    ProgressDialog progressDialog;
    private UserManager userService;
    private String currentPassword;
    private EditText oldPasswordField;
    private EditText newPasswordField;
    private EditText verifyPasswordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        userService = UserManager.getInstance();
        // Read once here, so the old-password check uses the stored value as of screen creation,
        // not any later change.
        currentPassword = SettingsStore.getInstance().getPassword();

        oldPasswordField = (EditText) findViewById(R.id.old_password);
        newPasswordField = (EditText) findViewById(R.id.new_password);
        verifyPasswordField = (EditText) findViewById(R.id.verify_password);
    }

    private void changePassword(String password) {
        // The dialog is not cancelable, so the user cannot close it while the request runs.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_storing_user_info), false, false);
        userService.changePassword(password, new ChangePasswordCallback(this));
    }

    public void back(View view) {
        onBackPressed();
    }

    public void doConfirm(View view) {
        oldPasswordField.setError(null);
        newPasswordField.setError(null);
        verifyPasswordField.setError(null);

        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String verifyPassword = verifyPasswordField.getText().toString();

        View focusView = null;
        boolean cancel = false;

        // New-password checks stop at the first problem: empty, a length outside 3 to 20, an empty
        // repeat, or a mismatch. For "ab" the length check fails and the repeat field is never
        // checked.
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordField.setError(getString(R.string.error_field_required));
            focusView = newPasswordField;
            cancel = true;
        } else if (newPassword.length() < 3 || newPassword.length() > 20) {
            newPasswordField.setError(getString(R.string.error_invalid_password));
            focusView = newPasswordField;
            cancel = true;
        } else if (TextUtils.isEmpty(verifyPassword)) {
            verifyPasswordField.setError(getString(R.string.error_field_required));
            focusView = verifyPasswordField;
            cancel = true;
        } else if (!newPassword.equals(verifyPassword)) {
            verifyPasswordField.setError(getString(R.string.error_match_verify_password));
            focusView = verifyPasswordField;
            cancel = true;
        }

        // Old-password checks run afterwards and overwrite focusView, so when both groups fail the
        // old-password field gets focus while each field keeps its own error.
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordField.setError(getString(R.string.error_field_required));
            focusView = oldPasswordField;
            cancel = true;
        } else if (!oldPassword.equals(currentPassword)) {
            oldPasswordField.setError(getString(R.string.error_incorrect_password));
            focusView = oldPasswordField;
            cancel = true;
        }

        // focusView is never null here, since each branch that sets cancel also sets it.
        if (cancel)
            focusView.requestFocus();
        else
            changePassword(newPassword);
    }
}
