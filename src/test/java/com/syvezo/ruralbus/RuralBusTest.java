/*
 * Exercises the rural bus flow. A destination town is picked on the station input screen, lines
 * between the two places are searched, and one line's live bus map is opened. Region servers must
 * be loaded before each test. lines() builds the line list straight from org and dest extras. The
 * second test uses it for a matched pair, an unmatched pair, and null for both.
 */
package com.syvezo.ruralbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.AppTestCase;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class RuralBusTest extends AppTestCase {

	@Before
	public void loadServers() {
		// Station and line lookups go to the region's servers, so those must be known before any
		// screen asks.
		awaitRegionServers();
	}

	/**
	 * Builds the line list as the search button would, from the two place names. A null is stored
	 * in the extras as is.
	 */
	private static RuralBusLineActivity lines(String org, String dest) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuralBusLineActivity.class);
		intent.putExtra("org", org);
		intent.putExtra("dest", dest);
		return Robolectric.buildActivity(RuralBusLineActivity.class, intent).setup().get();
	}

	@Test
	public void endStationLinesAndLiveBusMap() {
		RuralBusActivity route = Robolectric.buildActivity(RuralBusActivity.class).setup().get();
		route.findViewById(R.id.rural_bus_dest_place).performClick();
		Intent pick = shadowOf(route).getNextStartedActivity();
		RuralStationInputActivity input = Robolectric.buildActivity(RuralStationInputActivity.class, pick).setup().get();
		waitFor("the stations", () -> input.stationAdapter.getCount() == 4); // the area's towns, not 章丘
		// Typing one character narrows the four towns to the single one that matches.
		input.searchEdit.setText("嘉");
		waitFor("the filter", () -> input.stationAdapter.getCount() == 1);
		((ListView) input.findViewById(R.id.result_list)).performItemClick(null, 0, 0);
		// Robolectric does not deliver activity results by itself, so the input screen's result is
		// fed back to the route screen by hand.
		shadowOf(route).receiveResult(pick, Activity.RESULT_OK, shadowOf(input).getResultIntent());
		// The origin keeps its default and only the destination changed.
		assertEquals("市区", ((Button) route.findViewById(R.id.rural_bus_org_place)).getText().toString());
		assertEquals("嘉祥", ((Button) route.findViewById(R.id.rural_bus_dest_place)).getText().toString());

		route.findViewById(R.id.rural_bus_line_search_btn).performClick();
		Intent search = shadowOf(route).getNextStartedActivity();
		RuralBusLineActivity list = Robolectric.buildActivity(RuralBusLineActivity.class, search).setup().get();
		waitFor("the lines", () -> list.lines.size() == 1);
		assertEquals("共1条线路", list.routeCountView.getText().toString());
		ListView rows = list.findViewById(R.id.rural_line_list);
		// The click handler sits on the row's panel, so a fresh row view is built from the adapter
		// and its panel is clicked, instead of the list item.
		list.adapter.getView(0, null, rows).findViewById(R.id.rural_line_panel).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("济宁—嘉祥", open.getStringExtra("line_name"));

		RuralBusMapActivity map = Robolectric.buildActivity(RuralBusMapActivity.class, open).setup().get();
		// This line has two buses on the map.
		waitFor("the line's buses", () -> map.busOverlay.size() == 2);
		GeoPoint first = map.busOverlay.getItem(0).getPoint();
		// shown in the map's BD-09: about 0.006 north and east of the WGS-84 start (35.4094, 116.5805)
		assertEquals(35.4094 + 0.006, first.getLatitudeE6() / 1e6, 0.002);
		// Idling the main looper for ten seconds runs the map's delayed work. After that, the
		// first bus must have moved and its longitude must be smaller, that is, west.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		waitFor("the next position", () -> !map.busOverlay.getItem(0).getPoint().equals(first)
				&& map.busOverlay.getItem(0).getPoint().getLongitudeE6() < first.getLongitudeE6());
		// Tapping the first bus fills the pop-up label with its plate and speed. The speed must
		// read 53 or 54 km/h to one decimal.
		map.busOverlay.onTap(0);
		TextView label = map.findViewById(R.id.pop_label);
		assertTrue(label.getText().toString(), label.getText().toString().matches("鲁H61201 5[34]\\.\\d km/h"));
	}

	@Test
	public void linesBetweenStationsOrAll() {
		// The reverse direction still finds one line, starting at 嘉祥 with id 2.
		RuralBusLineActivity back = lines("嘉祥", "市区");
		waitFor("the lines", () -> back.lines.size() == 1);
		assertEquals("嘉祥", back.lines.get(0).getStartStationName());
		assertEquals(Integer.valueOf(2), back.lines.get(0).getId());

		RuralBusLineActivity none = lines("金乡", "市区");
		// The label is polled rather than the list size, because the size is already zero before
		// any answer comes.
		waitFor("the answer", () -> "共0条线路".equals(none.routeCountView.getText().toString()));

		// With no places at all, the screen lists all seven lines and titles itself 全部线路.
		RuralBusLineActivity all = lines(null, null);
		waitFor("all lines", () -> all.lines.size() == 7);
		assertEquals("全部线路", ((TextView) all.findViewById(R.id.rural_line_name)).getText().toString());
	}
}
