/*
 * Shows the login form prefilled with the username and password from SettingsStore, validates them
 * and calls UserManager.login with a LoginCallback. When started with the "login" extra set to
 * true, it instead starts the main activity, found by class name, and finishes. It also links to
 * password recovery and to registration, which goes through VerifyActivity first when a static
 * flag in the app config class is true.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.user.R;
import com.syvezo.user.utils.UserManager;

/**
 * A login screen that offers login via username/password.
 */
public class LoginActivity extends Activity implements TextView.OnEditorActionListener {
    ProgressDialog progressDialog;
    private UserManager userService;
    private String username;
    private String password;

    private EditText usernameField;
    private EditText passwordField;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On this path no layout is set and the view fields stay null, so none of the form methods
        // may run before finish.
        boolean login = getIntent().getBooleanExtra("login", false);
        if (login) {
            try {
                // The main activity is resolved by name at runtime, so no compile-time reference
                // is needed; if the class is missing the exception is ignored and the screen still
                // closes.
                Class<?> mainClass = Class.forName("com.syvezo.activity.MainActivity");
                startActivity(new Intent(this, mainClass));
            } catch (ClassNotFoundException e) {
            }
            finish();
        } else {
            setContentView(R.layout.activity_login);

            userService = UserManager.getInstance();
            SettingsStore settingsStore = SettingsStore.getInstance();
            String lastUsername = settingsStore.getUsername();
            String lastPassword = settingsStore.getPassword();

            usernameField = (EditText) findViewById(R.id.username);
            usernameField.setText(lastUsername);
            passwordField = (EditText) findViewById(R.id.password);
            passwordField.setText(lastPassword);
            passwordField.setOnEditorActionListener(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the unspecified IME action triggers a login attempt; returning false leaves the
        // system's default handling of the action in place.
        if (id == EditorInfo.IME_ACTION_UNSPECIFIED)
            attemptLogin(textView);
        return false;
    }

    private void login() {
        // The dialog is not cancelable, and login sends the username and password that
        // attemptLogin just captured.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_signing_in), false, false);

        userService.login(username, password, new LoginCallback(this));
    }

    public void attemptLogin(View view) {
        usernameField.setError(null);
        passwordField.setError(null);

        username = usernameField.getText().toString();
        password = passwordField.getText().toString();

        View focusView = null;
        boolean cancel = false;

        // The password is checked before the username, and the username checks overwrite
        // focusView, so when both fail the username field takes focus. The length must be 3 to 20
        // characters: "abcd" passes and "ab" fails.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 3 || password.length() > 20) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(username)) {
            usernameField.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancel = true;
        } else if (!CommonUtils.isValidUsername(username)) {
            usernameField.setError(getString(R.string.error_invalid_username));
            focusView = usernameField;
            cancel = true;
        }

        if (cancel)
            focusView.requestFocus();
        else
            login();
    }

    public void recoverPassword(View view) {
        startActivity(new Intent(this, RecoverPasswordActivity.class));
    }

    public void toRegister(View view) {
        // Reads the REGIST_VERIFY static field of com.syvezo.AppConfig by reflection, with false
        // passed as the fallback; when true, VerifyActivity is started with type 1.
        boolean verify = (Boolean) CommonUtils.getStaticFieldValue("com.syvezo.AppConfig", "REGIST_VERIFY", false);
        if (verify) {
            Intent intent = new Intent(this, VerifyActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else
            startActivity(new Intent(this, RegisterActivity.class));
    }
}
