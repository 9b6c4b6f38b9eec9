/*
 * Exercises the order history screen, booking cancellation and the syncing of bookings at login,
 * against the dispatcher stub from TaxiTestCase. The book helper asks the dispatcher for a booking
 * at a given time, waits for its uuid and stores a matching record locally, while the tests also
 * save records straight into the order store to shape what the history lists. The first test
 * deletes a past order, cancels a booking and reports a breach on a tracked order. The second
 * checks that a pending cancel ends when the connection drops, and the third that bookings
 * accepted while the passenger was away are synced and heartbeats flow.
 */
package com.syvezo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.model.TaxiOrderRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TaxiHistoryTest extends TaxiTestCase {

	/**
	 * One day in milliseconds, 86,400,000, used to place bookings a day or two ahead of now.
	 */
	private static final long DAY = 24 * 3600 * 1000L;

	/**
	 * Builds a new node on each call, with coordinates in millionths of a degree.
	 */
	private static MKPlanNode pickup() {
		MKPlanNode node = new MKPlanNode();
		node.name = "太白楼";
		node.pt = new GeoPoint(35413880, 116586540);
		return node;
	}

	/** A booking the dispatcher accepted, stored as the app stores it. */
	private static TaxiOrderRecord book(long time) {
		final String[] uuid = { null };
		// Failures are ignored, so a refused booking leaves the uuid null and the wait below never
		// succeeds.
		TaxiOrderManager.getInstance().callTaxiScheduled(time, pickup(), null, 0, new ResultCallback() {
			public void onSuccess(int code, Object result) {
				uuid[0] = (String) result;
			}

			public void onFailure(int code, String message) {
			}
		});
		waitFor("booking", () -> uuid[0] != null);
		// The record takes the dispatcher's uuid, call type 2, creation time now and the asked
		// time as its appointment time.
		TaxiOrderRecord booking = new TaxiOrderRecord(uuid[0], 2, "u13900000001", System.currentTimeMillis(), time, pickup(), null);
		TaxiOrderManager.getInstance().saveOrder(booking);
		return booking;
	}

	@Test
	public void historyDeletesCancelsAndTracks() throws Exception {
		TaxiActivity map = openMap("13900000001");
		TaxiOrderRecord done = callAndTrack(map).orderRecord;
		// Old times and state 2 place this record in the past list beside the tracked order.
		TaxiOrderRecord stale = new TaxiOrderRecord("old-1", 0, "u13900000001", 1000, 1000, pickup(), null);
		stale.setState(2);
		TaxiOrderManager.getInstance().saveOrder(stale);
		TaxiOrderRecord booking = book(System.currentTimeMillis() + DAY);

		click(map, map.getString(R.string.taxi_history));
		TaxiHistoryActivity history = next(map, TaxiHistoryActivity.class);
		ListView past = (ListView) history.findViewById(R.id.taxi_history_list);
		// The booking is not in this list, so it holds just the tracked order and the stale one.
		assertEquals(2, past.getAdapter().getCount());
		click(history, history.getString(R.string.edit));
		past.getAdapter().getView(1, null, past).findViewById(R.id.selected).performClick();
		// The delete button lives in a popup window, and the confirm dialog's first item performs
		// the delete of the selected row 1.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.taxi_history_delete_btn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(1, past.getAdapter().getCount());
		assertNull(TaxiOrderManager.getInstance().queryOrder("old-1"));

		click(history, "预约订单");
		ListView reserved = (ListView) history.findViewById(R.id.taxi_reserve_list);
		assertEquals(1, reserved.getAdapter().getCount());
		reserved.getAdapter().getView(0, null, reserved).findViewById(R.id.cancel).performClick();
		// The cancel goes through the dispatcher; afterwards its copy of the booking has state 2.
		waitFor("reservation canceled", () -> reserved.getAdapter().getCount() == 0);
		assertEquals(history.getString(R.string.toast_taxi_call_cancel_succ), ShadowToast.getTextOfLatestToast());
		assertEquals(2, dispatcher.orders.get(booking.getUUID()).state);

		// The remaining row is the tracked order, and opening it shows the track screen for that
		// order.
		shadowOf(past).performItemClick(0);
		TaxiTrackActivity track = next(history, TaxiTrackActivity.class);
		assertEquals(done.getUUID(), track.orderRecord.getUUID());
		track.findViewById(R.id.rb_breach).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The breach is confirmed in the dialog; israte turns true once it is done, and the
		// dispatcher then holds 1 in the taxi's erate.
		waitFor("breach reported", () -> track.orderRecord.getIsrate());
		assertEquals(track.getString(R.string.toast_taxi_report_breach_succ), ShadowToast.getTextOfLatestToast());
		assertEquals(1, dispatcher.orders.get(done.getUUID()).taxi.get("erate").getAsInt());
	}

	@Test
	public void aCancelStillEndsWhenTheConnectionCloses() throws Exception {
		TaxiActivity map = openMap("13900000001");
		book(System.currentTimeMillis() + DAY);
		click(map, map.getString(R.string.taxi_history));
		TaxiHistoryActivity history = next(map, TaxiHistoryActivity.class);
		click(history, "预约订单");
		ListView reserved = (ListView) history.findViewById(R.id.taxi_reserve_list);
		reserved.getAdapter().getView(0, null, reserved).findViewById(R.id.cancel).performClick();
		// the map screen goes, and with it the connection, while the cancel awaits its reply
		TaxiOrderManager.getInstance().disconnect();
		// Closing the socket makes each waiting request fail at once, so the cancel's callback
		// runs and the progress dialog closes without any reply.
		waitFor("the cancel's answer", () -> !history.progressDialog.isShowing());
	}

	@Test
	public void loginSyncsBookingsAndHeartbeats() throws Exception {
		signIn("13900000001");
		// This first map screen logs in and is then destroyed before the dispatcher accepts the
		// booking.
		ActivityController<TaxiActivity> first = Robolectric.buildActivity(TaxiActivity.class).setup();
		waitFor("login", () -> TaxiOrderManager.getInstance().isLoggedIn());
		TaxiOrderRecord accepted = book(System.currentTimeMillis() + DAY);
		// A booking stored only on the device; after the sync it is still expected in state 2.
		TaxiOrderRecord forgotten = new TaxiOrderRecord("lost-1", 2, "u13900000001", 1000, System.currentTimeMillis() + 2 * DAY,
				pickup(), null);
		TaxiOrderManager.getInstance().saveOrder(forgotten);
		first.pause().stop().destroy();
		// accepted while the passenger is away: the push is lost
		assertTrue(dispatcher.acceptBooking(accepted.getUUID()));

		TaxiActivity map = Robolectric.buildActivity(TaxiActivity.class).setup().get();
		// Reopening the map syncs bookings: the dispatcher marks the accepted one confirmed, and
		// the local copy moves to state 4 with the taxi and an alert.
		waitFor("bookings synced", () -> dispatcher.orders.get(accepted.getUUID()).confirmed
				&& TaxiOrderManager.getInstance().queryOrder("lost-1").getState() == 2);
		TaxiOrderRecord synced = TaxiOrderManager.getInstance().queryOrder(accepted.getUUID());
		assertEquals(4, synced.getState());
		assertEquals("鲁HT0101", synced.getTaxi().getPlate());
		assertEquals(map.getString(R.string.alert_taxi_reserve_order_accpet),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// accepted while the passenger is on the map, with no order of this session
		TaxiOrderRecord later = book(System.currentTimeMillis() + 2 * DAY + 3 * 3600 * 1000L);
		dispatcher.acceptBooking(later.getUUID());
		// With the map open, the acceptance arrives as it happens and moves the record to state 4.
		waitFor("accepted booking", () -> TaxiOrderManager.getInstance().queryOrder(later.getUUID()).getState() == 4);

		// Waits until the stub has received a type 3 message, the heartbeat named in the label.
		waitFor("heartbeat", () -> !dispatcher.received(3).isEmpty());
	}
}
