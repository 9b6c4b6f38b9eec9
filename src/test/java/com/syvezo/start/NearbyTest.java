/*
 * Drives the nearby map screen and the walking-route map under Robolectric, reading the map's
 * overlays by their class names to learn which layers are shown and what they hold. The first test
 * waits for the region servers and a last known location, mounts the map fragment in a bare
 * activity, then toggles layers and the search radius and checks each search's result. The second
 * test sets the latitude the location client reports through a system property and advances the
 * main looper to check that only the first fix recentres the map. Both tests set the shared map
 * field afresh.
 */
package com.syvezo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.AppTestCase;
import com.syvezo.activity.MapFragment;
import com.syvezo.bus.activity.BusStationDetailActivity;
import com.syvezo.bus.model.BusStation;
import com.syvezo.common.R;
import com.syvezo.common.activity.WalkingRouteMapActivity;
import com.syvezo.common.utils.LocationHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The nearby tab: the map at the last fix and its three layers searched around it. */
public class NearbyTest extends AppTestCase {
	/**
	 * Simple class name of the bus-stop overlay; layers are found only by this name, so renaming
	 * that overlay class breaks every lookup here.
	 */
	private static final String STATIONS = "BusStationOverlay";
	private FragmentActivity activity;
	private MapView map;

	private View view(int id) {
		return activity.findViewById(id);
	}

	/** The titles of the layer shown on the map, by its overlay's class name; null when not shown. */
	private List<String> layer(String name) {
		// The first overlay with a matching simple name wins; its item titles are collected in
		// item order, so a shown but empty layer yields an empty list rather than null.
		for (Overlay o : map.getOverlays()) {
			if (o.getClass().getSimpleName().equals(name)) {
				List<String> titles = new ArrayList<>();
				for (int i = 0; i < ((ItemizedOverlay<?>) o).size(); i++) {
					titles.add(((ItemizedOverlay<?>) o).getItem(i).getTitle());
				}
				return titles;
			}
		}
		// Null means no overlay of that name is on the map, which lets the waits below tell a
		// search still pending from one with results.
		return null;
	}

	/** The popup text of a stop on the stations layer. */
	private String lines(String stop) {
		// Unlike layer, this requires the stations layer to be shown: findFirst().get() throws
		// NoSuchElementException when it is absent.
		ItemizedOverlay<?> stations = (ItemizedOverlay<?>) map.getOverlays().stream()
				.filter(o -> o.getClass().getSimpleName().equals(STATIONS)).findFirst().get();
		for (int i = 0; i < stations.size(); i++) {
			if (stations.getItem(i).getTitle().equals(stop)) {
				return stations.getItem(i).getSnippet();
			}
		}
		// Null when no stop carries exactly that title.
		return null;
	}

	@Test
	public void mapShowsTheFixAndEachLayerFindsWhatIsNearItWithinTheRadius() {
		// Both must be ready before the fragment is added, because the assertions that follow
		// expect the map to be centred on that last fix as soon as it is created.
		awaitRegionServers();
		assertTrue(LocationHelper.getInstance().getLastLocation() != null);
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MapFragment()).commit();
		// Runs the commit at once, so the fragment's views exist for the findViewById calls below.
		activity.getSupportFragmentManager().executePendingTransactions();
		map = (MapView) view(R.id.mappanel_map);
		// Latitude in millionths of a degree: 35415000 is 35.415°. The first overlay must be the
		// own-location marker.
		assertEquals(35415000, map.getMapCenter().getLatitudeE6());
		assertTrue(map.getOverlays().get(0) instanceof MyLocationOverlay);

		// Each click flips the scale panel's visibility, so two clicks bring it back to visible.
		view(R.id.mappanel_toggle).performClick();
		assertEquals(View.INVISIBLE, view(R.id.mappanel_scale_panel).getVisibility());
		view(R.id.mappanel_toggle).performClick();
		assertEquals(View.VISIBLE, view(R.id.mappanel_scale_panel).getVisibility());

		// 500 m around the fix holds one stop; widening to 1000 m searches again
		view(R.id.mappanel_layer_bus_station).performClick();
		// Searches answer asynchronously, so waitFor polls until the stations overlay appears.
		waitFor("the stations", () -> layer(STATIONS) != null);
		assertEquals(List.of("洸河路"), layer(STATIONS));
		((ComboSeekBar) view(R.id.search_distance)).selectItem(1);
		// Waiting on a size of five, not just non-null, is needed because the earlier one-stop
		// layer stays non-null while the new search runs.
		waitFor("more stations", () -> layer(STATIONS) != null && layer(STATIONS).size() == 5);
		// The popup snippet lists the lines serving the stop, each followed by two spaces.
		assertEquals("线路：11路  1路  ", lines("人民医院"));

		// the repair and school layers search with the radius then chosen, as the stations do again
		((ComboSeekBar) view(R.id.search_distance)).selectItem(2);
		view(R.id.mappanel_layer_carrepair).performClick();
		view(R.id.mappanel_layer_drivingschool).performClick();
		// All three layers are awaited together, since their searches may finish in any order.
		waitFor("shops, schools and stations", () -> layer(STATIONS) != null && layer("CarRepairOverlay") != null && layer("DrivingSchoolOverlay") != null);
		assertEquals(List.of("济宁安顺汽车修理厂", "济宁通达汽车维修有限公司"), layer("CarRepairOverlay"));
		assertEquals(List.of("济宁安达驾校"), layer("DrivingSchoolOverlay"));
		// A second click on a layer button removes its overlay at once, with no wait.
		view(R.id.mappanel_layer_drivingschool).performClick();
		assertEquals(null, layer("DrivingSchoolOverlay"));

		// a station's popup opens its detail
		for (Overlay o : map.getOverlays()) {
			// Tapping at the map centre is expected to hit a station there; its popup is added as
			// the map's last child view.
			if (o.getClass().getSimpleName().equals(STATIONS)) {
				((ItemizedOverlay<?>) o).onTap(map.getMapCenter(), map);
			}
		}
		View popup = map.getChildAt(map.getChildCount() - 1);
		popup.performClick();
		// Clicking the popup starts the station detail screen, with the tapped BusStation passed
		// as a serializable extra.
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(BusStationDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertTrue(detail.getSerializableExtra("bus_station") instanceof BusStation);
	}

	@Test
	public void walkingMapCentresOnTheFirstFixThenOnlyMovesTheMarker() {
		// The property sets the latitude the location client reports; it is cleared in finally so
		// later tests get the default fix.
		System.setProperty("location.lat", "35.4100");
		try {
			WalkingRouteMapActivity walking = Robolectric.buildActivity(WalkingRouteMapActivity.class).setup().get();
			map = (MapView) walking.findViewById(R.id.bmapView);
			// Idling the main looper delivers the first fix, which centres the map at 35.41°.
			ShadowLooper.idleMainLooper();
			assertEquals(35410000, map.getMapCenter().getLatitudeE6());
			// the location client reports every 5 s; a later fix moves the marker, not the map
			System.setProperty("location.lat", "35.4200");
			// Advancing five seconds lets the next report arrive at 35.42°, yet the centre stays
			// at the first fix.
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
			assertEquals(35410000, map.getMapCenter().getLatitudeE6());
		} finally {
			System.clearProperty("location.lat");
		}
		assertTrue(map.getOverlays().get(0) instanceof MyLocationOverlay);
	}
}
