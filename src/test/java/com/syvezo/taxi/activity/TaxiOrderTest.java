/*
 * Checks a taxi order's life against the dispatcher prepared by TaxiTestCase. A call from the
 * publish screen opens a waiting screen that ends one of three ways: a driver answer leads to
 * tracking, a cancel, or 60 s without an answer. The tracking screen shows the driver's details,
 * dials the driver and follows the driver's moves on the overlay. It accepts only one rating, and
 * a later rating fails. A cancel by the driver marks the order canceled and closes the screen.
 */
package com.syvezo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.Overlay;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.R;
import com.syvezo.taxi.callback.TaxiOrderManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class TaxiOrderTest extends TaxiTestCase {

	/**
	 * Presses a button of the latest alert and idles the looper, so the click's posted work runs
	 * before the next assertion.
	 */
	private static void answerAlert(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void waitingEndsWithTheDriversReplyACancelOrTheTimeout() throws Exception {
		TaxiActivity map = openMap("13900000001");
		click(map, "下一步");
		TaxiPublishActivity publish = next(map, TaxiPublishActivity.class);
		// Each call from the same publish screen opens a new waiting screen with its own order
		// UUID.
		TaxiWaitActivity wait = call(publish);
		String uuid = wait.orderRecord.getUUID();
		// Drivers answer only when told to, because TaxiTestCase sets a long answer delay.
		dispatcher.answer(uuid);
		waitFor("tracking", () -> wait.isFinishing());
		assertEquals(TaxiTrackActivity.class.getName(), shadowOf(wait).getNextStartedActivity().getComponent().getClassName());
		// The local record reaches state 4 once answered. The dispatcher's confirmed flag below
		// shows that the app acknowledged the reply.
		assertEquals(4, TaxiOrderManager.getInstance().queryOrder(uuid).getState());
		waitFor("reply acknowledged", () -> dispatcher.orders.get(uuid).confirmed);

		TaxiWaitActivity canceling = call(publish);
		click(canceling, map.getString(R.string.taxi_call_cancel));
		// In the cancel confirmation it is the negative button that goes ahead with the cancel.
		answerAlert(AlertDialog.BUTTON_NEGATIVE);
		waitFor("canceled", () -> canceling.isFinishing());
		assertEquals(2, dispatcher.orders.get(canceling.orderRecord.getUUID()).state);

		TaxiWaitActivity unanswered = call(publish);
		// Sixty seconds of looper time pass with no answer, which must raise the canceled alert.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		// The expected message is built from the pickup address with null as the second format
		// argument.
		assertEquals(String.format(map.getString(R.string.alert_taxi_order_canceled), unanswered.orderRecord.getOnAddr(), null),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answerAlert(AlertDialog.BUTTON_POSITIVE);
		assertTrue(unanswered.isFinishing());
	}

	/**
	 * Returns the first TaxiOverlay on the tracking map and fails the test if there is none.
	 */
	private static TaxiOverlay driverPins(TaxiTrackActivity track) {
		for (Overlay overlay : track.mapView.getOverlays()) {
			if (overlay instanceof TaxiOverlay) {
				return (TaxiOverlay) overlay;
			}
		}
		throw new AssertionError("no driver overlay");
	}

	@Test
	public void trackingShowsTheDriverFollowsHimAndRatesOnce() throws Exception {
		TaxiTrackActivity track = callAndTrack(openMap("13900000001"));
		assertEquals("鲁HT0101", ((TextView) track.findViewById(R.id.taxi_track_title)).getText().toString());
		assertEquals("王建国", ((TextView) track.findViewById(R.id.taxi_driver_name)).getText().toString());
		assertEquals("12", ((TextView) track.findViewById(R.id.praise_num)).getText().toString());
		assertEquals("1", ((TextView) track.findViewById(R.id.negative_num)).getText().toString());
		track.findViewById(R.id.call).performClick();
		Intent dial = shadowOf(track).getNextStartedActivity();
		assertEquals("tel:13905370101", dial.getData().toString());

		TaxiOverlay pins = driverPins(track);
		// Two pins are expected, with the driver at index 1.
		waitFor("driver position", () -> pins.size() == 2);
		// 35414300 is latitude 35.4143 in millionths of a degree.
		assertEquals(35414300, pins.getItem(1).getPoint().getLatitudeE6());
		dispatcher.moveTaxi("d01", 35.4146, 116.5866);
		// Twenty seconds of looper time let the screen fetch the new position; 35.4146 must appear
		// as 35414600.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		waitFor("driver moved", () -> pins.getItem(1).getPoint().getLatitudeE6() == 35414600);

		track.findViewById(R.id.rb_good).performClick();
		answerAlert(AlertDialog.BUTTON_POSITIVE);
		waitFor("rated", () -> track.orderRecord.getIsrate());
		assertEquals(track.getString(R.string.toast_taxi_evaluate_succ), ShadowToast.getTextOfLatestToast());
		assertFalse(track.findViewById(R.id.rb_bad).isEnabled());
		assertTrue(TaxiOrderManager.getInstance().queryOrder(track.orderRecord.getUUID()).getIsrate());
		// The driver's prate at the dispatcher goes from the 12 shown on screen to 13 after the
		// good rating.
		assertEquals(13, dispatcher.orders.get(track.orderRecord.getUUID()).taxi.get("prate").getAsInt());
		// A one-element array lets the anonymous callback store a result that the polling lambda
		// can read.
		final String[] again = { null };
		TaxiOrderManager.getInstance().rateUser(track.orderRecord.getUUID(), -1, new ResultCallback() {
			public void onSuccess(int code, Object result) {
				again[0] = "rated";
			}

			public void onFailure(int code, String message) {
				again[0] = String.valueOf(code);
			}
		});
		waitFor("second rating refused", () -> again[0] != null);
		// Rating the same order again fails with this code instead of succeeding.
		assertEquals("20524", again[0]);
	}

	@Test
	public void driversCancelMarksTheOrderCanceled() throws Exception {
		TaxiTrackActivity track = callAndTrack(openMap("13900000001"));
		String uuid = track.orderRecord.getUUID();
		dispatcher.cancelByDriver(uuid);
		waitFor("cancel alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("已被取消"));
		assertEquals(2, TaxiOrderManager.getInstance().queryOrder(uuid).getState());
		answerAlert(AlertDialog.BUTTON_POSITIVE);
		assertTrue(track.isFinishing());
	}
}
