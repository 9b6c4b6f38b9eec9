/*
 * Covers the station side of the bus function against the server. A place chosen in
 * PoiSearchActivity is handed back to BusActivity, which opens the nearby-station list. From there
 * a station's map and detail are reached, and a tapped line becomes BusDataManager's current line.
 * The nearby map's overlay is reloaded when the radius bar changes, and opening a station from its
 * popup records it in the station history. The name search and the history it fills are checked
 * through the stations tab. A last test shows the detail's toast for a line the server does not
 * have.
 */
package com.syvezo.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.bus.BusTestCase;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.activity.PoiSearchActivity;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.LocationHelper;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Stations: nearby a searched place, on the nearby map, by name, their detail and the station history. */
public class BusStationTest extends BusTestCase {

	@Test
	public void aPlaceLeadsToItsNearbyStationsMergedByNameTheirLinesAndTheStationMap() {
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// The search box of the stations tab opens the place search and not the line search,
		// because the view is looked up inside the station fragment.
		bus.findViewById(R.id.bus_station_fragment).findViewById(R.id.search_edit).performClick();
		Intent search = shadowOf(bus).getNextStartedActivity();
		assertEquals(PoiSearchActivity.class.getName(), search.getComponent().getClassName());
		PoiSearchActivity places = Robolectric.buildActivity(PoiSearchActivity.class, search).setup().get();
		EditText edit = places.findViewById(R.id.search_edit);
		assertEquals("请输入位置名称", edit.getHint().toString());
		edit.setText("人民医院");
		// The place search is also delayed by the type-ahead wait, and its answer is awaited
		// afterwards.
		typed();
		ListView found = places.findViewById(R.id.result_list);
		waitFor("places", () -> found.getAdapter().getCount() > 0);
		shadowOf(found).performItemClick(0);
		Intent picked = shadowOf(places).getResultIntent();
		// The latitude travels as a whole number of millionths: 35411980 is 35.41198°, the point
		// that distances are measured from below.
		assertEquals(35411980, picked.getIntExtra("latE6", 0));

		// Returning the chosen place to the tab makes it start the nearby-station list for that
		// point.
		shadowOf(bus).receiveResult(search, Activity.RESULT_OK, picked);
		BusNearbyStationActivity nearby = Robolectric.buildActivity(BusNearbyStationActivity.class, shadowOf(bus).getNextStartedActivity()).setup().get();
		ListView list = nearby.findViewById(R.id.bus_nearby_station_list);
		waitFor("stations", () -> list.getAdapter().getCount() > 0);
		// the stops on both sides of the road are one station, with every line once; the nearest comes first
		Set<String> names = new HashSet<>();
		float last = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			BusStation station = (BusStation) list.getAdapter().getItem(i);
			assertTrue(names.add(station.getStationName()));
			float distance = CommonUtils.distanceMeters(35.41198, 116.59054, station.getLat(), station.getLng());
			assertTrue(distance >= last && distance <= 1000);
			last = distance;
		}
		BusStation hospital = (BusStation) list.getAdapter().getItem(0);
		assertEquals("人民医院", hospital.getStationName());
		Set<String> lines = new HashSet<>();
		for (BusLine line : hospital.getBusLineList()) {
			lines.add(line.getId());
		}
		assertEquals(Set.of("1-0", "1-1", "11-0", "11-1"), lines);

		// The row's arrow opens the station map instead of the detail.
		list.getAdapter().getView(0, null, list).findViewById(R.id.arrow).performClick();
		Intent mapIntent = shadowOf(nearby).getNextStartedActivity();
		BusStationMapActivity map = Robolectric.buildActivity(BusStationMapActivity.class, mapIntent).setup().get();
		assertEquals("人民医院", ((TextView) map.findViewById(R.id.bus_station_title)).getText().toString());

		shadowOf(list).performItemClick(0);
		BusStationDetailActivity detail = Robolectric.buildActivity(BusStationDetailActivity.class, shadowOf(nearby).getNextStartedActivity()).setup().get();
		// The header counts the four lines through the merged station.
		assertEquals("途经线路4条", ((TextView) detail.findViewById(R.id.bus_station_info)).getText().toString());
		ListView lineList = detail.findViewById(R.id.bus_station_detail_line_list);
		// The row's line is read before the tap, so it can be compared with the current line
		// afterwards.
		BusLine chosen = (BusLine) lineList.getAdapter().getItem(2);
		shadowOf(lineList).performItemClick(2);
		// peekNextStartedActivity leaves the intent queued, so the next line can still take it.
		waitFor("the line", () -> shadowOf(detail).peekNextStartedActivity() != null);
		assertEquals(BusLineDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertEquals(chosen.getId(), BusDataManager.getInstance().getCurrentLine().getId());
	}

	@Test
	public void theNearbyMapWidensWithTheRadiusBarAndAPopupOpensTheStation() {
		// The nearby map centres on the last location, so a fix must exist before it is built.
		waitFor("a fix", () -> LocationHelper.getInstance().getLastLocation() != null);
		BusNearbyStationMapActivity map = Robolectric.buildActivity(BusNearbyStationMapActivity.class).setup().get();
		StationOverlay overlay = map.stationOverlay;
		// The overlay is added to the map only once the stations have loaded.
		waitFor("stations within 300 m", () -> map.mapView.getOverlays().contains(overlay));
		int near = overlay.size();
		assertTrue(near > 0);
		// Removing the overlay lets the next wait notice when the wider search adds it back.
		map.mapView.getOverlays().remove(overlay);
		((ComboSeekBar) map.findViewById(R.id.search_position_seekbar)).selectItem(2);
		waitFor("stations within 1000 m", () -> map.mapView.getOverlays().contains(overlay));
		assertTrue(overlay.size() > near);
		for (int i = 0; i < overlay.size(); i++) {
			if (overlay.getItem(i).getTitle().equals("人民医院")) {
				// The snippet lists the station's lines, and the order shown is 11路 before 1路.
				assertEquals("线路：11路  1路  ", overlay.getItem(i).getSnippet());
			}
		}

		// A tap on item 0 fills the popup and tags it with that station.
		overlay.onTap(0);
		BusStation station = (BusStation) map.popupView.getTag();
		assertEquals(overlay.getItem(0).getTitle(), map.popTitleView.getText().toString());
		map.popupView.performClick();
		Intent opened = shadowOf(map).getNextStartedActivity();
		assertEquals(BusStationDetailActivity.class.getName(), opened.getComponent().getClassName());
		// Opening a station from the popup puts it at the head of the station history.
		assertEquals(station.getStationName(), BusDataManager.getInstance().getStationHistory().get(0).getStationName());
	}

	@Test
	public void stationsFoundByNameGoToTheHistoryWhichATapReopensAndTheFooterClears() {
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		View tab = bus.findViewById(R.id.bus_station_fragment);
		ListView history = tab.findViewById(R.id.bus_station_history_list);
		// The history starts empty, and with no entries no footer row is counted either.
		assertEquals(0, history.getAdapter().getCount());
		tab.findViewById(R.id.bus_station_search_btn).performClick();
		Intent started = shadowOf(bus).getNextStartedActivity();
		BusStationSearchActivity search = Robolectric.buildActivity(BusStationSearchActivity.class, started).setup().get();
		((EditText) search.findViewById(R.id.search_edit)).setText("运河");
		typed();
		ListView found = search.findViewById(R.id.result_list);
		waitFor("stations", () -> found.getAdapter().getCount() > 0);
		// both sides of the road are one station with the four lines
		assertEquals(1, found.getAdapter().getCount());
		assertEquals(4, ((BusStation) found.getAdapter().getItem(0)).getBusLineList().size());
		shadowOf(found).performItemClick(0);
		assertTrue(search.isFinishing());
		assertEquals(BusStationDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

		shadowOf(bus).receiveResult(started, Activity.RESULT_OK, null);
		// The single found station plus the clear footer make two rows.
		assertEquals(2, history.getAdapter().getCount());
		shadowOf(history).performItemClick(0);
		Intent detail = shadowOf(bus).getNextStartedActivity();
		// The history tap passes the station as the serializable extra "bus_station".
		assertEquals("运河城", ((BusStation) detail.getSerializableExtra("bus_station")).getStationName());
		// Position 1 is the footer, and tapping it clears both the list and the stored history.
		shadowOf(history).performItemClick(1);
		assertEquals(0, history.getAdapter().getCount());
		assertTrue(BusDataManager.getInstance().getStationHistory().isEmpty());
	}

	@Test
	public void aServerErrorIsShownToTheUser() {
		// The station is built by hand with a line, 99-0, that the server does not know.
		BusStation station = new BusStation();
		station.setStationName("停用站");
		BusLine gone = new BusLine();
		gone.setId("99-0");
		gone.setLineName("99路");
		station.getBusLineList().add(gone);
		BusStationDetailActivity detail = Robolectric.buildActivity(BusStationDetailActivity.class,
				new Intent().putExtra("bus_station", station)).setup().get();
		shadowOf((ListView) detail.findViewById(R.id.bus_station_detail_line_list)).performItemClick(0);
		waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
		// The detail shows the toast "没有找到该线路", and no activity is started.
		assertEquals("没有找到该线路", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
