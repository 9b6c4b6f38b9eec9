/*
 * Tests the station list screen against the replacement bike server: nearby stations around a bus
 * stop or a searched place, the radius bar, keyword search with paging, and the refresh that
 * merges fresh counts. Each test opens the list, acts as a user would, waits for the progress
 * dialog or a condition, and compares the rows' numbers and counts with the server's data.
 * Requests are checked through server.log, which the base class resets before each test.
 */
package com.syvezo.bicycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.bicycle.activity.BicycleActivity;
import com.syvezo.common.activity.PoiSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BicycleListTest extends BicycleTestCase {

	@Test
	public void nearbyStationsAroundTheBusStopThenAroundASearchedPlace() {
		BicycleActivity activity = openAtBusStop(LAT, LNG);
		// within the bar's first radius (500 m), nearest first
		assertEquals(asList("0003", "0002", "0001"), numbers(activity));
		assertEquals("红星路站", text(row(activity, 0), R.id.bicycle_station_name));
		assertEquals(String.valueOf(bikes.borrowable("0003")), text(row(activity, 0), R.id.bicycle_borrow_status));

		activity.findViewById(R.id.search_edit).performClick();
		// The search box starts the place search for a result; the test answers that request
		// itself.
		Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PoiSearchActivity.class.getName(), search.getComponent().getClassName());
		// The place comes back in E6 integers, the degrees times a million truncated: a latitude
		// of 35.4150 is sent as 35415000.
		Intent place = new Intent().putExtra("name", "火车站")
				.putExtra("latE6", (int) (station("0023").get("lat").getAsDouble() * 1E6))
				.putExtra("lngE6", (int) (station("0023").get("lng").getAsDouble() * 1E6));
		// Receiving the result fills the box with the place's name and lists only the stations
		// around it, here just 0023.
		shadowOf(activity).receiveResult(search, Activity.RESULT_OK, place);
		awaitProgress();
		assertEquals("火车站", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
		assertEquals(asList("0023"), numbers(activity));
	}

	@Test
	public void theRadiusBarWidensTheSearchAroundTheLastFix() {
		// opened without a stop: around the fix the app took at start
		BicycleActivity activity = Robolectric.buildActivity(BicycleActivity.class).setup().get();
		awaitProgress();
		assertEquals(asList("0003", "0002", "0001"), numbers(activity));
		ComboSeekBar bar = (ComboSeekBar) activity.findViewById(R.id.bicycle_seekbar);
		// Each wider radius keeps the nearer stations first and appends the new ones: item 1 gives
		// six stations, item 2 gives ten.
		bar.selectItem(1);
		awaitProgress();
		assertEquals(asList("0003", "0002", "0001", "0004", "0005", "0006"), numbers(activity));
		bar.selectItem(2);
		awaitProgress();
		assertEquals(asList("0003", "0002", "0001", "0004", "0005", "0006", "0007", "0008", "0009", "0010"), numbers(activity));
	}

	@Test
	public void keywordSearchPagesTwentyAtATimeUntilTheEnd() {
		BicycleActivity activity = openAtBusStop(LAT, LNG);
		EditText box = (EditText) activity.findViewById(R.id.search_edit);
		// An empty keyword is rejected with a toast.
		box.setText("");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("请输入站点名称或编号", ShadowToast.getTextOfLatestToast());

		box.setText("路");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		awaitProgress();
		List<String> expected = new ArrayList<>();
		// String.format("%04d", i) pads to four digits: i = 1 gives "0001", matching the station
		// numbers.
		for (int i = 1; i <= 20; i++) {
			expected.add(String.format("%04d", i));
		}
		assertEquals(expected, numbers(activity));
		// Two footers while more pages may follow; after the short last page only one is left.
		assertEquals(2, list(activity).getFooterViewsCount());

		// the last page is short: the rest is appended once and the "more" footer goes
		list(activity).findViewById(R.id.more_id).performClick();
		waitFor("the next page", () -> rowCount(activity) > 20);
		expected.add("0021");
		expected.add("0022");
		assertEquals(expected, numbers(activity));
		assertEquals(1, list(activity).getFooterViewsCount());
		// The second page is asked with the keyword encoded in the path, followed by two 20s,
		// which start it after the first twenty rows.
		assertTrue(server.log.contains("GET /server-ue2/rest/bikeStations/370800/%E8%B7%AF/20/20"));
	}

	@Test
	public void refreshMergesTheCountsByStationNumber() {
		BicycleActivity activity = openAtBusStop(LAT, LNG);
		PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.bicycle_station_list);
		// The count is kept to show that the refresh brings a different value.
		String before = text(row(activity, 0), R.id.bicycle_borrow_status);

		// the server answers in its own order (by number), the list is nearest first
		pull.pull();
		waitFor("the refresh", () -> !pull.isRefreshing());
		assertFalse(before.equals(text(row(activity, 0), R.id.bicycle_borrow_status)));
		// For each of the first three rows, the return count is capacity minus borrowable: a
		// capacity of 30 with 12 borrowable shows 18.
		for (int i = 0; i < 3; i++) {
			String number = numbers(activity).get(i);
			assertEquals(String.valueOf(bikes.borrowable(number)), text(row(activity, i), R.id.bicycle_borrow_status));
			assertEquals(String.valueOf(station(number).get("capacity").getAsInt() - bikes.borrowable(number)),
					text(row(activity, i), R.id.bicycle_return_status));
		}

		// Calling the refresh method directly is checked to send the same POST as the pull.
		activity.refreshAllBicycleStatus(pull);
		waitFor("the refresh", () -> !pull.isRefreshing());
		assertEquals(String.valueOf(bikes.borrowable("0003")), text(row(activity, 0), R.id.bicycle_borrow_status));
		// Exactly two POSTs to this path, one per refresh.
		assertEquals(2, server.log.stream().filter(l -> l.equals("POST /server-ue2/rest/bikeStations/370800")).count());
	}
}
