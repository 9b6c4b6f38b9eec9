package com.syvezo.bus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.utils.UserManager;

/** Bus tests of a user's own data: logging in, and the buttons found by their word. */
public abstract class UserBusTestCase extends BusTestCase {

	protected static void login(String name, String password) {
		UserManager.getInstance().login(name, password, new ResultCallback() {
			public void onSuccess(int code, Object result) {
			}

			public void onFailure(int code, String message) {
				throw new AssertionError(message);
			}
		});
		waitFor("login", () -> UserManager.getInstance().isLoggedIn());
	}

	/** Clicks the view under root that shows this text. */
	protected static void clickText(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no view shows " + text);
		}
		view.performClick();
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
