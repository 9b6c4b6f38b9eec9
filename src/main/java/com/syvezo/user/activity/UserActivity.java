/*
 * Hub screen for the signed-in user: it shows the portrait, opens the detail, account and password
 * screens, and confirms a logout. The portrait is loaded through Universal Image Loader with
 * memory and disk caching. Only the detail screen is started for a result, and its RESULT_OK
 * triggers a reload so a newly uploaded portrait appears.
 */
package com.syvezo.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.user.R;
import com.syvezo.user.utils.UserManager;

public class UserActivity extends Activity {

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	private ImageView avatarView;

	private UserManager userManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user);
		userManager = UserManager.getInstance();
		imageLoader = ImageLoader.getInstance();
		avatarView = (ImageView) findViewById(R.id.user_img);
		// The stub drawable fills the view while the image is loading.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.userimage).cacheInMemory().cacheOnDisc().build();
		loadAvatar();
	}

	private void loadAvatar() {
		String url = userManager.getPortraitUrl();
		imageLoader.displayImage(url, avatarView, displayOptions);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			loadAvatar();
		}
	}

	public void toUserDetail(View v) {
		Intent intent = new Intent(this, UserDetailActivity.class);
		startActivityForResult(intent, 0);
	}

	public void toUserAccount(View v) {
		Intent intent = new Intent(this, UserAccountActivity.class);
		startActivity(intent);
	}

	public void toPasswordChange(View v) {
		Intent intent = new Intent(this, ChangePasswordActivity.class);
		startActivity(intent);
	}

	public void back(View v) {
		onBackPressed();
	}

	/**
	 * The negative button has no listener, so it only dismisses the dialog.
	 */
	public void logout(View v) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.alert)
				.setMessage(R.string.alert_logout)
				.setPositiveButton(R.string.confirm, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).create().show();
	}

	/**
	 * Clears the session in UserManager, then reports RESULT_OK to the screen that started this
	 * one before closing.
	 */
	final void logoutUser() {
		userManager.logout();
		setResult(Activity.RESULT_OK);
		finish();
	}
}
