package com.syvezo.bus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/** Bus tests of a user's own data: logging in, and the buttons found by their word. */
public abstract class UserBusTestCase extends BusTestCase {

	/** Clicks the view under root that shows this text. */
	protected static void clickText(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no view shows " + text);
		}
		view.performClick();
	}

	private static View find(View view, String text) {
		// Hidden views are searched too; the first match depth-first is clicked.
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
