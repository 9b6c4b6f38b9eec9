package com.syvezo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syvezo.AppTestCase;
import com.syvezo.stubs.TaxiDispatcher;
import com.syvezo.taxi.R;
import com.syvezo.taxi.TaxiCompanyTest;
import com.syvezo.taxi.callback.TaxiOrderManager;
import com.syvezo.taxi.net.udp.UdpClient;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Taxi screens against the dispatch stand-in: the region's servers are loaded and a passenger is
 * signed in; the UDP client and its listeners start afresh for each test.
 */
public abstract class TaxiTestCase extends AppTestCase {
	protected TaxiDispatcher dispatcher;

	@Before
	public void freshUdp() throws Exception {
		// The tear-down also runs first, so a client or heartbeat left by an earlier test, in any
		// class, never leaks in.
		dropUdp();
		dispatcher = TaxiDispatcher.current();
		// drivers answer calls when a test has dispatcher.answer them
		TaxiDispatcher.answerDelay = 600000;
	}

	@After
	public void dropUdp() throws Exception {
		// The manager and its timer are private, so they are reached by reflection. It is
		// disconnected only if a login started the heartbeat timer.
		Field manager = TaxiOrderManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		Field timer = TaxiOrderManager.class.getDeclaredField("heartbeatTimer");
		timer.setAccessible(true);
		if (manager.get(null) != null && timer.get(manager.get(null)) != null) {
			((TaxiOrderManager) manager.get(null)).disconnect();
		}
		// Closing and then clearing the singleton makes the next getInstance build a fresh client
		// with no old listeners.
		UdpClient.getInstance().close();
		Field client = UdpClient.class.getDeclaredField("instance");
		client.setAccessible(true);
		client.set(null, null);
	}

	/** The region's servers are known and a passenger with this phone is signed in. */
	static void signIn(String phone) throws Exception {
		TaxiCompanyTest.loadRegion();
		// The user is placed straight into UserManager, so no sign-in request is made. The id "u"
		// + phone is what orders carry as passenger.
		UserInfo user = new UserInfo("passenger" + phone, "secret", "b");
		user.setId("u" + phone);
		user.setCellphone(phone);
		Field current = UserManager.class.getDeclaredField("currentUser");
		current.setAccessible(true);
		current.set(UserManager.getInstance(), user);
	}

	/** The taxi map, logged in, with the nearby taxis shown. */
	static TaxiActivity openMap(String phone) throws Exception {
		signIn(phone);
		TaxiActivity map = Robolectric.buildActivity(TaxiActivity.class).setup().get();
		TextView from = (TextView) map.findViewById(R.id.from_location);
		// All four must hold before the map is usable. The progress dialog hides only once the
		// first loading is over.
		waitFor("login, nearby taxis and the pickup address", () -> TaxiOrderManager.getInstance().isLoggedIn()
				&& !map.progressDialog.isShowing() && map.taxiOverlay.size() > 0 && from.getText().length() > 0);
		return map;
	}

	static void click(Activity activity, String text) {
		TaxiCompanyTest.click(activity.getWindow().getDecorView(), text);
	}

	/** The activity the given one started last, built and shown. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The asserted class guards against building the wrong screen from a stray intent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Sends the call form and opens the waiting screen it leads to. */
	static TaxiWaitActivity call(TaxiPublishActivity publish) {
		click(publish, "叫车");
		// peek leaves the intent in place, so next() below still consumes it.
		waitFor("call sent", () -> shadowOf(publish).peekNextStartedActivity() != null);
		return next(publish, TaxiWaitActivity.class);
	}

	/** From the map, a call answered by the nearest taxi, on its tracking screen. */
	TaxiTrackActivity callAndTrack(TaxiActivity map) {
		click(map, "下一步");
		TaxiWaitActivity wait = call(next(map, TaxiPublishActivity.class));
		dispatcher.answer(wait.orderRecord.getUUID());
		waitFor("driver's reply", () -> wait.isFinishing());
		return next(wait, TaxiTrackActivity.class);
	}
}
