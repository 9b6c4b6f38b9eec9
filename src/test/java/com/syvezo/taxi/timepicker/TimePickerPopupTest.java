/*
 * Checks that TimePickerPopup rounds a chosen time up to the next five-minute slot, carrying into
 * the next hour and the next day, and keeps a time already on a slot unchanged.
 */
package com.syvezo.taxi.timepicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvezo.AppTestCase;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TimePickerPopupTest extends AppTestCase {

	/**
	 * Today plus dayOffset days at the given hour and minute; seconds and milliseconds keep their
	 * current values.
	 */
	private static Calendar at(int dayOffset, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, dayOffset);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		return cal;
	}

	/**
	 * Compares day of year, hour and minute only, so seconds and the year are not checked.
	 */
	private static void assertSelected(Calendar expected, Calendar selected) {
		assertEquals(expected.get(Calendar.DAY_OF_YEAR), selected.get(Calendar.DAY_OF_YEAR));
		assertEquals(expected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.HOUR_OF_DAY));
		assertEquals(expected.get(Calendar.MINUTE), selected.get(Calendar.MINUTE));
	}

	@Test
	public void minutesRoundUpToTheNextSlot() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TimePickerPopup picker = new TimePickerPopup(activity);
		picker.setSelectedTime(at(0, 10, 23));
		assertSelected(at(0, 10, 25), picker.getSelectedTime());
		// 10:57 rounds to 11:00, carrying into the next hour.
		picker.setSelectedTime(at(0, 10, 57));
		assertSelected(at(0, 11, 0), picker.getSelectedTime());
		// 23:58 rounds past midnight, so the expected day moves on by one.
		picker.setSelectedTime(at(0, 23, 58));
		assertSelected(at(1, 0, 0), picker.getSelectedTime());
		// a time on a later day keeps its day
		picker.setSelectedTime(at(1, 10, 0));
		assertSelected(at(1, 10, 0), picker.getSelectedTime());
	}
}
