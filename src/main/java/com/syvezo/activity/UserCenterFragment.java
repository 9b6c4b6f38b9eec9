/*
 * User-center screen. onCreate gets the shared user manager and image loader and sets up the
 * avatar image options. onCreateView inflates the layout, connects each button to onClick and
 * labels the logout button by login state. Actions that need a session open their screen when the
 * user is logged in and otherwise show a login prompt. The avatar is loaded when the activity is
 * created and again when a screen started for a result returns OK.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.R;
import com.syvezo.common.activity.AboutUsActivity;
import com.syvezo.user.activity.ChangePasswordActivity;
import com.syvezo.user.activity.UserAccountActivity;
import com.syvezo.user.activity.UserDetailActivity;
import com.syvezo.user.utils.UserManager;

public class UserCenterFragment extends Fragment implements View.OnClickListener {

	/**
	 * The label reads logout or login depending on state. LogoutClickListener changes it after
	 * logging out.
	 */
	Button loginButton;

	UserManager userManager;

	private ImageView avatarView;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	private Button aboutButton;

	/**
	 * Cancel has a null listener, so it only closes the dialog. Confirm logs out through
	 * LogoutClickListener.
	 */
	private void showLogoutDialog() {
		new AlertDialog.Builder(getActivity()).setTitle(R.string.title_alert_dialog).setMessage(R.string.msg_logout)
				.setPositiveButton(R.string.btn_sure, new LogoutClickListener(this))
				.setNegativeButton(R.string.btn_cancel, null).create().show();
	}

	/**
	 * Confirm opens the login screen and finishes the host activity.
	 */
	private void showLoginDialog() {
		new AlertDialog.Builder(getActivity()).setTitle(R.string.title_alert_dialog).setMessage(R.string.msg_login)
				.setPositiveButton(R.string.btn_sure, new LoginClickListener(this))
				.setNegativeButton(R.string.btn_cancel, null).create().show();
	}

	/**
	 * When logged out nothing is loaded, so the view keeps its current image.
	 */
	private void loadAvatar() {
		if (userManager.isLoggedIn()) {
			imageLoader.displayImage(userManager.getPortraitUrl(), avatarView, displayOptions);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// This runs after onCreateView, so avatarView is already set.
		loadAvatar();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any OK result reloads the avatar. Only the detail screen is started for a result here,
		// with request code 0.
		if (resultCode == Activity.RESULT_OK) {
			loadAvatar();
		}
	}

	@Override
	public void onClick(View v) {
		// Each session-bound button checks login state at click time, not when the view was built.
		switch (v.getId()) {
		case R.id.user_detail_layout:
			if (userManager.isLoggedIn()) {
				Intent intent = new Intent(getActivity(), UserDetailActivity.class);
				startActivityForResult(intent, 0);
			} else {
				showLoginDialog();
			}
			break;
		case R.id.user_acount_button:
			if (userManager.isLoggedIn()) {
				startActivity(new Intent(getActivity(), UserAccountActivity.class));
			} else {
				showLoginDialog();
			}
			break;
		case R.id.user_change_password_button:
			if (userManager.isLoggedIn()) {
				startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
			} else {
				showLoginDialog();
			}
			break;
		// The same button serves for both logout and login. It branches on the current state
		// rather than on its label.
		case R.id.user_logout_button:
			if (userManager.isLoggedIn()) {
				showLogoutDialog();
			} else {
				showLoginDialog();
			}
			break;
		case R.id.about_us_button:
			startActivity(new Intent(getActivity(), AboutUsActivity.class));
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userManager = UserManager.getInstance();
		imageLoader = ImageLoader.getInstance();
		// The stub image shows until the portrait loads. Caching in memory and on disc avoids
		// fetching it again on each reload.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_user_default_avatar).cacheInMemory().cacheOnDisc().build();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_center, container, false);

		avatarView = (ImageView) view.findViewById(R.id.user_avatar);
		view.findViewById(R.id.user_detail_layout).setOnClickListener(this);
		view.findViewById(R.id.user_acount_button).setOnClickListener(this);
		view.findViewById(R.id.user_change_password_button).setOnClickListener(this);

		// The label reflects login state when the view is built; onClick still checks the state
		// again.
		loginButton = (Button) view.findViewById(R.id.user_logout_button);
		if (userManager.isLoggedIn()) {
			loginButton.setText(getResources().getString(R.string.btn_logout));
		} else {
			loginButton.setText(getResources().getString(R.string.btn_login));
		}
		loginButton.setOnClickListener(this);

		aboutButton = (Button) view.findViewById(R.id.about_us_button);
		aboutButton.setOnClickListener(this);

		return view;
	}

}
