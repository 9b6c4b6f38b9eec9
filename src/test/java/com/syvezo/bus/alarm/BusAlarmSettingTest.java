/*
 * Checks the arrival alarm settings screen, reached through the button of the more tab. It flips
 * the alarm type, its threshold wheel, the refresh rate and the voice switch, then presses back.
 * The test asserts that these choices reach BusAlarmSettings and SettingsStore. A freshly built
 * screen must show the saved choices. The on/off switch must clear the type boxes and then restore
 * the last type. Checking a type while the alarm is off must turn the alarm on, and switching off
 * must leave mode 0.
 */
package com.syvezo.bus.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvezo.bus.BusTestCase;
import com.syvezo.bus.R;
import com.syvezo.bus.activity.BusActivity;
import com.syvezo.bus.activity.BusAlarmSettingActivity;
import com.syvezo.bus.repository.BusAlarmSettings;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.common.views.WheelPopup;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The arrival alarm settings screen, reached from the more tab. */
public class BusAlarmSettingTest extends BusTestCase {

	@Test
	public void theAlarmTypeItsThresholdAndTheRefreshRateAreKept() {
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// The alarm button lives in the more fragment's view, found through the fragment manager.
		bus.getSupportFragmentManager().findFragmentById(R.id.bus_more_fragment).getView().findViewById(R.id.bus_alarm_btn).performClick();
		Intent intent = shadowOf(bus).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(BusAlarmSettingActivity.class, intent).setup().get();
		// the defaults: by stations, two stations, the median rate
		assertTrue(box(screen, R.id.alarm_by_station).isChecked());
		assertEquals("2站", text(screen, R.id.notify_station));
		assertTrue(box(screen, R.id.bus_freq_median).isChecked());

		box(screen, R.id.alarm_by_distance).performClick();
		// The type boxes act as one choice, so checking distance unchecks station.
		assertFalse(box(screen, R.id.alarm_by_station).isChecked());
		screen.findViewById(R.id.notify_distance).performClick();
		// The wheel popup is a private field, read through reflection to reach its wheel.
		WheelPopup wheel = ReflectionHelpers.getField(screen, "wheelDialog");
		((WheelView) wheel.getContentView().findViewById(R.id.wheel)).scroll(1);
		assertEquals("800米", text(screen, R.id.notify_distance));
		// Changing the distance leaves the station threshold as it was.
		assertEquals("2站", text(screen, R.id.notify_station));
		box(screen, R.id.bus_freq_low).performClick();
		assertFalse(box(screen, R.id.bus_freq_median).isChecked());
		screen.findViewById(R.id.voice_off_btn).performClick();
		// The settings are checked after pressing back, which is when the screen has stored the
		// values.
		screen.onBackPressed();

		BusAlarmSettings settings = BusAlarmSettings.getInstance();
		// Choosing the distance type is stored as mode 1, and the low rate is stored as a 20000 ms
		// refresh.
		assertEquals(1, settings.getMode());
		assertEquals(800, settings.getDistanceThreshold());
		assertEquals(20000, settings.getRefreshIntervalMillis());
		assertFalse(settings.isSpeakEnabled());
		// Turning voice off leaves vibration on.
		assertTrue(settings.isVibrateEnabled());
		assertEquals(800, SettingsStore.getInstance().getBusNotifyDistance());

		// opened again it shows them; turned off no type is checked, turned on the last one is again
		screen = Robolectric.buildActivity(BusAlarmSettingActivity.class).setup().get();
		assertTrue(box(screen, R.id.alarm_by_distance).isChecked());
		assertEquals("800米", text(screen, R.id.notify_distance));
		assertTrue(box(screen, R.id.bus_freq_low).isChecked());
		// Switching off unchecks every type, and switching on again re-checks the last one,
		// distance.
		screen.findViewById(R.id.alarm_off_btn).performClick();
		assertFalse(box(screen, R.id.alarm_by_distance).isChecked());
		screen.findViewById(R.id.alarm_on_btn).performClick();
		assertTrue(box(screen, R.id.alarm_by_distance).isChecked());
		// checking a type turns the alarm on
		screen.findViewById(R.id.alarm_off_btn).performClick();
		box(screen, R.id.alarm_by_time).performClick();
		assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.alarm_on_btn)).isChecked());
		screen.findViewById(R.id.alarm_off_btn).performClick();
		screen.onBackPressed();
		// With the alarm off when leaving, the stored mode is 0.
		assertEquals(0, settings.getMode());
	}

	/**
	 * These small helpers keep the casts and text reads short in the assertions.
	 */
	private static CheckBox box(Activity screen, int id) {
		return (CheckBox) screen.findViewById(id);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
