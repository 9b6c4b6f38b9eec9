package com.syvezo.tickets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvezo.AppTestCase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the ticket tests share: picking from a list screen, the date popup, reading rows. */
abstract class TicketTestSupport extends AppTestCase {

	/** Starts the screen that the click opened and returns it, set up. */
	static <T extends Activity> T opened(Activity from, Class<T> type) {
		// This takes the intent off the queue, so a second call returns the next started screen,
		// or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A null intent means the click started nothing.
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
		}
		// The screen is built from the started intent so that its extras reach it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps row i of the list and hands what the picker returned back to the caller. */
	static void pick(Activity caller, Activity picker, ListView list, int i) {
		// A null convert view makes the adapter build a fresh row; the position also serves as the
		// row id.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		// A copy of the picker's intent stands in for the request that opened it.
		Intent started = new Intent(picker.getIntent());
		shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Clicks the picker button and returns the value as that picker would (extra key). */
	static void choose(Activity caller, View button, String key, java.io.Serializable value) {
		button.performClick();
		Intent request = shadowOf(caller).getNextStartedActivity();
		// The picker screen is never built: the caller gets RESULT_OK with only this one extra.
		shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(key, value));
	}

	/** The texts of the first text view (by id) of every row. */
	static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Rows without this view are skipped, so the result can be shorter than the adapter's
			// count.
			if (row.findViewById(id) != null) {
				texts.add(((TextView) row.findViewById(id)).getText().toString());
			}
		}
		return texts;
	}

	/** Opens the date popup from its view, picks today plus the days given and confirms. */
	static void pickDate(View dateView, int daysFromToday) {
		dateView.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup == null || !popup.isShowing()) {
			throw new AssertionError("date popup not shown");
		}
		Calendar day = Calendar.getInstance();
		// Adding to DAY_OF_YEAR rolls over month and year ends.
		day.add(Calendar.DAY_OF_YEAR, daysFromToday);
		DatePicker picker = (DatePicker) popup.getContentView().findViewById(com.syvezo.common.R.id.date_picker);
		// Calendar and DatePicker both count months from zero, so the month is passed unchanged.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		popup.getContentView().findViewById(com.syvezo.common.R.id.confirm_btn).performClick();
	}

	/** Waits until the screen's progress dialog is gone, that is, the server has answered. */
	static void answered() {
		// The dialog is captured before waiting, so the wait watches this screen's dialog even if
		// another is shown later.
		android.app.Dialog progress = ShadowDialog.getLatestDialog();
		waitFor("the answer", () -> !progress.isShowing());
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
