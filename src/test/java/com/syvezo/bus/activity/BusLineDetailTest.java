package com.syvezo.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.syvezo.bus.BusTestCase;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.repository.BusAlarmSettings;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.views.BusLineGraphView;
import com.syvezo.bus.views.BusLineOverlay;
import com.syvezo.bus.views.StationOverlay;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The line detail: its three pages, station marks, live buses, the other direction and the line map. */
public class BusLineDetailTest extends BusTestCase {

	/**
	 * The same singleton that the activities read, so targets and the current line can be set or
	 * checked directly.
	 */
	private final BusDataManager buses = BusDataManager.getInstance();

	@Test
	public void stationsAreMarkedOnEveryPageAndBusesAppearOnGraphListAndMap() throws Exception {
		// openLine also clears the earlier marks, so the detail starts with no boarding or
		// alighting station.
		openLine("1-0");
		BusLineDetailActivity detail = Robolectric.buildActivity(BusLineDetailActivity.class).setup().get();
		assertEquals("1路 (火车站-济宁学院)", ((TextView) detail.findViewById(R.id.bus_line_title)).getText().toString());
		ListView stations = detail.findViewById(R.id.bus_line_detail_station_list);
		// The list has six stations plus footer rows, and the footer rows are excluded from the
		// count.
		assertEquals(6, stations.getAdapter().getCount() - stations.getFooterViewsCount());
		BusLineGraphView graph = detail.findViewById(R.id.bus_line_graph);

		// first tap the boarding station, then the alighting one; a tap before the boarding station moves it
		shadowOf(stations).performItemClick(3);
		shadowOf(stations).performItemClick(5);
		assertEquals(Arrays.asList(3, 5), buses.getTargets());
		// Station 1 comes before the boarding station 3, so it becomes the new boarding station
		// and the alighting mark 5 is dropped.
		shadowOf(stations).performItemClick(1);
		assertEquals(Arrays.asList(1), buses.getTargets());
		shadowOf(stations).performItemClick(4);
		assertEquals(Arrays.asList(1, 4), buses.getTargets());
		// The graph shows the same marks, with 1 as its start index and 4 as its end index.
		assertEquals(1, graph.getStartIndex());
		assertEquals(4, graph.getEndIndex());
		// the graph edits the same marks: a tap on the alighting station drops it
		tap(graph, 4);
		assertEquals(Arrays.asList(1), buses.getTargets());
		tap(graph, 4);
		assertEquals(Arrays.asList(1, 4), buses.getTargets());

		// the live buses: the two buses of the line on the graph, in the bus list, and counted on the stations
		waitFor("buses heading for the marks", () -> graph.getBusInfos().size() == 2
				&& graph.getBusInfos().stream().anyMatch(bus -> bus.getTarget() != null));
		// the marks refreshed the buses at once, and one polling cycle stays
		long polls = settledBusPolls();
		// Advancing the looper by one refresh interval should run the poll timer exactly once.
		ShadowLooper.idleMainLooper(BusAlarmSettings.getInstance().getRefreshIntervalMillis(), TimeUnit.MILLISECONDS);
		assertEquals(polls + 1, settledBusPolls());
		// The detail pager's third child is the live-bus page, whose first child is the list.
		ViewGroup busPage = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.bus_line_detail_pager)).getChildAt(2);
		ListView busList = (ListView) busPage.getChildAt(0);
		assertEquals(2, busList.getAdapter().getCount());
		for (BusInfo bus : graph.getBusInfos()) {
			// Stations still to go plus stations passed should equal the bus's target index. A bus
			// with no target is counted against the last station, index 5 of six. For example, a
			// bus with 3 stations left and 2 passed heading for station 5 gives 3 + 2 = 5.
			assertEquals(bus.getTarget() == null ? 5 : bus.getTarget().intValue(), bus.getArrvStationNum() + bus.getLeftStation());
		}
		// a bus heading for a marked station can be taken: it is then tracked
		int taken = 0;
		for (int i = 0; i < busList.getAdapter().getCount(); i++) {
			// Passing a null convertView builds a fresh row, so the take button's visibility
			// reflects that bus.
			View row = busList.getAdapter().getView(i, null, busList);
			if (row.findViewById(R.id.take_bus_btn).getVisibility() == View.VISIBLE) {
				row.findViewById(R.id.take_bus_btn).performClick();
				assertEquals(BusTrackActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
				taken++;
			}
		}
		assertTrue(taken > 0);
		detail.findViewById(R.id.bus_line_map_btn).performClick();
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(BusLineMapActivity.class.getName(), map.getComponent().getClassName());
		BusLineMapActivity lineMap = Robolectric.buildActivity(BusLineMapActivity.class, map).setup().get();
		MapView mapView = lineMap.findViewById(R.id.bmapView);
		StationOverlay marks = null;
		boolean course = false;
		for (Overlay overlay : mapView.getOverlays()) {
			course |= overlay instanceof BusLineOverlay;
			// The last StationOverlay found is kept. The line course only has to be present.
			marks = overlay instanceof StationOverlay ? (StationOverlay) overlay : marks;
		}
		assertTrue(course);
		// This is an effectively final copy, so the lambda below can read it.
		StationOverlay shown = marks;
		// six stations and the two buses, at the next refresh
		ShadowLooper.idleMainLooper(BusAlarmSettings.getInstance().getRefreshIntervalMillis(), TimeUnit.MILLISECONDS);
		// Six station markers and two bus markers make eight items once the next refresh adds the
		// buses.
		waitFor("buses on the map", () -> shown.size() == 8);
	}

	@Test
	public void theOtherDirectionIsOfferedAndOpensUnmarked() {
		openLine("2-0");
		// A mark is set before the detail opens, to show that switching direction clears it.
		buses.getTargets().add(1);
		BusLineDetailActivity detail = Robolectric.buildActivity(BusLineDetailActivity.class).setup().get();
		detail.findViewById(R.id.bus_line_direction_btn).performClick();
		// lineAdded becomes true once the other direction has loaded, and the popup offering it is
		// shown then.
		waitFor("the other direction", () -> detail.lineAdded);
		assertTrue(detail.quickAction.isShowing());
		TextView item = (TextView) ((ViewGroup) detail.quickAction.getContentView()).getChildAt(0);
		assertEquals("体育中心-汽车南站", item.getText().toString());
		item.performClick();
		assertEquals("2-1", buses.getCurrentLine().getId());
		// The switch empties the targets and puts 2-1 at the head of the line history.
		assertTrue(buses.getTargets().isEmpty());
		assertEquals("2-1", buses.getLineHistory().get(0).getId());
		assertEquals("2路 (体育中心-汽车南站)", ((TextView) detail.findViewById(R.id.bus_line_title)).getText().toString());
		assertEquals("运营区间：体育中心 - 汽车南站", ((TextView) detail.findViewById(R.id.bus_operation_range)).getText().toString());
		// A start index of -1 means the graph shows no boarding station.
		assertEquals(-1, ((BusLineGraphView) detail.findViewById(R.id.bus_line_graph)).getStartIndex());
		// The flag is reset by the switch, so a later tap on the direction button loads the other
		// direction again.
		assertFalse(detail.lineAdded);
	}

	@Test
	public void aTrackedBusIsFollowedAndAnnouncedWhenItComesNear() {
		openLine("1-0");
		buses.getTargets().add(5);
		com.syvezo.bus.repository.BusAlarmSettings alarm = com.syvezo.bus.repository.BusAlarmSettings.getInstance();
		// Alarm mode 3 with a threshold of 5 makes the tracked bus, on its way to station 5, fall
		// inside the alert range.
		alarm.setMode(3);
		alarm.setStationThreshold(5);
		buses.setTrackBusId("H1001");
		BusTrackActivity track = Robolectric.buildActivity(BusTrackActivity.class).setup().get();
		TextView target = track.findViewById(R.id.bus_target_station);
		// The tracked bus's data arrives asynchronously, and the target station text stays empty
		// until it does.
		waitFor("the tracked bus", () -> target.getText().length() > 0);
		assertEquals("济宁学院", target.getText().toString());
		assertEquals("28.8 km/h", ((TextView) track.findViewById(R.id.bus_speed)).getText().toString());
		String left = ((TextView) track.findViewById(R.id.bus_left_station)).getText().toString();
		assertTrue(left, left.endsWith("站"));
		BusLineGraphView graph = track.findViewById(R.id.bus_line_graph);
		assertEquals("H1001", graph.getBusInfos().get(0).getBusId());
		// within five stations of the target: toast, speech and vibration, once
		String said = com.iflytek.speech.SynthesizerPlayer.getSynthesizerPlayer().getLastText();
		assertTrue(said, said.startsWith("距离济宁学院还有"));
		assertEquals(said, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf((android.os.Vibrator) track.getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());

		track.findViewById(R.id.bus_track_map_btn).performClick();
		Intent map = shadowOf(track).getNextStartedActivity();
		assertEquals(BusTrackMapActivity.class.getName(), map.getComponent().getClassName());
		BusTrackMapActivity trackMap = Robolectric.buildActivity(BusTrackMapActivity.class, map).setup().get();
		// The track map is expected to carry at least three overlays.
		assertTrue(trackMap.mapView.getOverlays().size() >= 3);
	}

	/** The live-bus requests the server has had, once no more come for 300 ms. */
	private long settledBusPolls() throws InterruptedException {
		// The count starts at -1, so it can never equal the first count and the loop always
		// samples at least twice.
		long[] last = { -1 };
		while (true) {
			ShadowLooper.idleMainLooper();
			long now;
			// The server thread appends to the log, so the log is locked while it is read.
			synchronized (server.log) {
				now = server.log.stream().filter(request -> request.contains("/buses/busline/")).count();
			}
			// Two equal counts taken 300 ms apart, after idling the main looper between them, mean
			// the polling has settled.
			if (now == last[0]) {
				return now;
			}
			last[0] = now;
			Thread.sleep(300);
		}
	}

	/** A tap on the graph's row of a station. */
	private static void tap(BusLineGraphView graph, int station) {
		// Graph rows are 44 dp tall. The tap lands in the middle of the station's row: at density
		// 1 with no top padding, station 4 gives 44 × 4 + 22 = 198.
		float rowHeight = 44 * graph.getResources().getDisplayMetrics().density;
		float y = graph.getPaddingTop() + rowHeight * station + rowHeight / 2;
		long now = SystemClock.uptimeMillis();
		// A down event and an up event at the same time and place make a tap. The x of 300 lies
		// inside the rows.
		graph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, y, 0));
		graph.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, y, 0));
	}
}
