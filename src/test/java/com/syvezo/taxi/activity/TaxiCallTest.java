/*
 * Drives taxi calls end to end against the dispatcher stub that the TaxiTestCase base exposes as
 * dispatcher, checking both the screens and the orders the stub records. The first test calls one
 * chosen taxi from its map bubble, then broadcasts a call with a destination and a tip. The other
 * two tests book a later time through the time picker and check how a time within the hour ahead
 * and a clashing booking are handled. The local helpers find a taxi's pin by plate and drive the
 * booking picker; openMap, next, call, click and waitFor are inherited.
 */
package com.syvezo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.stubs.TaxiDispatcher;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.model.TaxiOrderRecord;

import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TaxiCallTest extends TaxiTestCase {

	/**
	 * Returns the index of the pin whose title equals the plate; an AssertionError naming the
	 * plate fails the test when no shown taxi has it.
	 */
	private static int pin(TaxiActivity map, String plate) {
		for (int i = 0; i < map.taxiOverlay.size(); i++) {
			if (map.taxiOverlay.getItem(i).getTitle().equals(plate)) {
				return i;
			}
		}
		throw new AssertionError(plate);
	}

	/** Taps a taxi's pin, then its bubble once it is shown with the plate. */
	private static void callFromBubble(TaxiActivity map, String plate) {
		// The bubble must be visible and labelled with this plate before it is clicked, so a
		// bubble left over from another taxi is never clicked.
		map.taxiOverlay.onTap(pin(map, plate));
		View bubble = map.taxiOverlay.popupView;
		assertTrue(bubble.isShown());
		assertTrue(((TextView) bubble.findViewById(R.id.pop_label)).getText().toString().startsWith(plate));
		bubble.performClick();
	}

	@Test
	public void callsAChosenTaxiAndBroadcastsWithDestinationAndTip() throws Exception {
		TaxiActivity map = openMap("13900000001");
		callFromBubble(map, "鲁HT2001");
		// This driver has no account, so calling it only raises a toast and opens no screen; the
		// test then calls a second taxi.
		assertEquals(map.getString(R.string.toast_taxi_driver_unregister_account), ShadowToast.getTextOfLatestToast());
		callFromBubble(map, "鲁HT0101");
		TaxiPublishActivity unicast = next(map, TaxiPublishActivity.class);
		TaxiWaitActivity wait = call(unicast);
		TaxiDispatcher.Order called = dispatcher.orders.values().iterator().next();
		// Type 1 is a call to one taxi, addressed by its tid; the broadcast below is type 0.
		assertEquals(1, called.type);
		assertEquals("d01", called.call.get("tid").getAsString());
		// The stub answers as the driver, which finishes the wait screen and opens the track
		// screen.
		dispatcher.answer(called.uuid);
		waitFor("driver's reply", wait::isFinishing);
		next(wait, TaxiTrackActivity.class);

		TaxiDispatcher.answerDelay = 100;
		((EditText) map.findViewById(R.id.from)).setText("2号门");
		click(map, "下一步");
		TaxiPublishActivity publish = next(map, TaxiPublishActivity.class);
		publish.findViewById(R.id.publish_to).performClick();
		Intent search = shadowOf(publish).getNextStartedActivity();
		// Type 2 asks for a destination search; the result is fed back as if the search screen
		// returned a name and coordinates in millionths of a degree.
		assertEquals(2, search.getIntExtra("poi_search_type", 0));
		shadowOf(publish).receiveResult(search, Activity.RESULT_OK,
				new Intent().putExtra("name", "济宁火车站").putExtra("latE6", 35401210).putExtra("lngE6", 116578530));
		assertEquals(View.VISIBLE, publish.findViewById(R.id.dest_reset_btn).getVisibility());
		// One press of + is expected to add the tip of 5 that the bonus check below reads.
		click(publish, "+");
		call(publish);
		TaxiOrderRecord order = TaxiOrderManager.getInstance().getCurrentOrder();
		TaxiDispatcher.Order broadcast = dispatcher.orders.get(order.getUUID());
		assertEquals(0, broadcast.type);
		assertEquals("济宁火车站", broadcast.call.get("offaddr").getAsString());
		assertEquals(5, broadcast.call.get("bonus").getAsInt());
		assertTrue(broadcast.call.get("onaddr").getAsString().endsWith("2号门"));
		// the nearest free taxi answers by itself (鲁HT0101 carries the first call)
		waitFor("automatic answer", () -> order.getState() == 4);
		// State 4 marks an answered order; the taxi is then read from the stored record.
		assertEquals("鲁HT1002", TaxiOrderManager.getInstance().queryOrder(order.getUUID()).getTaxi().getPlate());
	}

	/**
	 * Opens the picker from the now button, moves the day wheel one step ahead and confirms, which
	 * must switch the call type to 2 before the call is sent.
	 */
	private static void book(TaxiPublishActivity publish) {
		click(publish, publish.getString(R.string.now));
		View picker = publish.timePicker.getContentView();
		((WheelView) picker.findViewById(R.id.day)).scroll(1);
		picker.findViewById(R.id.confirm_btn).performClick();
		assertEquals(2, publish.callType);
		click(publish, "叫车");
	}

	@Test
	public void aPickUnderAnHourAheadIsBookedAtTheEarliestSlot() throws Exception {
		TaxiActivity map = openMap("13900000001");
		click(map, "下一步");
		TaxiPublishActivity publish = next(map, TaxiPublishActivity.class);
		click(publish, publish.getString(R.string.now));
		// The current time lies within the hour ahead, so the picker toasts that the time has
		// passed and keeps its earliest slot as reserveTime.
		publish.timePicker.setSelectedTime(Calendar.getInstance());
		publish.timePicker.getContentView().findViewById(R.id.confirm_btn).performClick();
		assertEquals(publish.getString(R.string.toast_taxi_reserve_time_passed), ShadowToast.getTextOfLatestToast());
		click(publish, "叫车");
		waitFor("booking stored", () -> publish.isFinishing());
		// The booking is stored in state 1 with that earliest slot as its appointment time.
		assertEquals(publish.reserveTime, TaxiOrderManager.getInstance().queryOrdersByState(1).get(0).getAppTime());
	}

	@Test
	public void booksATimeOnceAnHour() throws Exception {
		TaxiActivity map = openMap("13900000001");
		click(map, "下一步");
		TaxiPublishActivity publish = next(map, TaxiPublishActivity.class);
		book(publish);
		waitFor("booking stored", () -> publish.isFinishing());
		// Exactly one booking is stored, and both it and the dispatcher's copy carry the picked
		// time.
		List<TaxiOrderRecord> bookings = TaxiOrderManager.getInstance().queryOrdersByState(1);
		assertEquals(1, bookings.size());
		assertEquals(publish.reserveTime, bookings.get(0).getAppTime());
		assertEquals(publish.reserveTime, dispatcher.orders.get(bookings.get(0).getUUID()).apptime);

		click(map, "下一步");
		TaxiPublishActivity again = next(map, TaxiPublishActivity.class);
		// A second booking for the same slot is refused on the device by an alert, and the publish
		// screen stays open.
		book(again);
		assertEquals(map.getString(R.string.alert_taxi_reserve_time_invalid),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(!again.isFinishing());
		// the dispatcher refuses the clash too
		final String[] refused = { null };
		// Calls the manager directly, half an hour after the first booking, so the dispatcher's
		// own clash check is exercised.
		TaxiOrderManager.getInstance().callTaxiScheduled(again.reserveTime + 30 * 60000, again.srcNode, null, 0,
				new ResultCallback() {
					public void onSuccess(int code, Object result) {
						refused[0] = "accepted";
					}

					public void onFailure(int code, String message) {
						refused[0] = code + " " + message;
					}
				});
		waitFor("clash refused", () -> refused[0] != null);
		// The failure is recorded as its code and message joined by a space.
		assertEquals("20520 该时间段已有预约", refused[0]);
	}
}
