/*
 * Checks the car repair map and the nearby queries behind it. The map test waits for shops within
 * the seek bar's radius around the fix, then widens the radius. It taps a marker and follows the
 * route button to a driving route whose end is the shop converted to BD-09. The second test calls
 * the repair and school APIs directly with WGS-84 coordinates and Answer callbacks. The helpers
 * find the last marker overlay, list its titles, and deliver a tap through ItemizedOverlay's
 * protected onTap.
 */
package com.syvezo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.carrepair.CarRepair;
import com.syvezo.carrepair.CarRepairApi;
import com.syvezo.carrepair.CarRepairMapActivity;
import com.syvezo.carrepair.R;
import com.syvezo.common.utils.CoordTransform;
import com.syvezo.drivingschool.DrivingSchool;
import com.syvezo.drivingschool.DrivingSchoolApi;
import com.syvezo.poi.DrivingRouteMapActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RepairMapTest extends ServicesTestCase {

	@Test
	public void mapFindsShopsWithinTheBarsRadiusAndRoutesToOne() throws Exception {
		CarRepairMapActivity activity = Robolectric.buildActivity(CarRepairMapActivity.class).setup().get();
		MapView map = (MapView) activity.findViewById(R.id.mapview);
		// The shop layer is taken once, and its contents change in place as searches answer.
		ItemizedOverlay<?> shops = (ItemizedOverlay<?>) lastItemized(map);
		// the fix is the first centre; 1000 m around it (in the shops' WGS-84) holds one shop
		waitFor("the shops within 1000 m", () -> shops.size() > 0);
		assertEquals(List.of("济宁通达汽车维修有限公司"), titles(shops));

		((ComboSeekBar) activity.findViewById(R.id.seekbar)).selectItem(1);
		activity.onSearchNearbyCarRepairStation(null);
		waitFor("the shops within 3000 m", () -> shops.size() == 2);
		assertEquals(List.of("济宁通达汽车维修有限公司", "济宁安顺汽车修理厂"), titles(shops));

		tap(shops, 1);
		TextView name = (TextView) map.findViewById(R.id.tv_repair_name);
		// The pop-up shows the tapped shop's name with a bracketed suffix, and its route button
		// carries an image.
		assertEquals("济宁安顺汽车修理厂(AA)", name.getText().toString());
		assertNotNull(((ImageButton) map.findViewById(R.id.btn_route)).getDrawable());

		// The pop-up is the map's first child, and clicking it starts the route.
		map.getChildAt(0).performClick();
		Intent route = shadowOf(activity).getNextStartedActivity();
		assertEquals(DrivingRouteMapActivity.class.getName(), route.getComponent().getClassName());
		// The start is the BD-09 fix. The end is the shop's WGS-84 point converted with
		// CoordTransform and sent as floats, so the same float cast makes an exact compare.
		assertEquals(FIX_LAT, route.getDoubleExtra("start_lat", 0), 1e-9);
		double[] end = CoordTransform.wgs84ToBd09(35.4260, 116.5800);
		assertEquals((float) end[0], route.getFloatExtra("end_lat", 0), 0);
		assertEquals((float) end[1], route.getFloatExtra("end_lng", 0), 0);
		assertEquals("济宁安顺汽车修理厂", route.getStringExtra("end_name"));
	}

	/** The nearby map's layers ask with longitude first, in WGS-84; nearest first, none past the radius. */
	@Test
	public void nearbyLayersGetTheShopsAndSchoolsWithinTheRadius() {
		Answer repairs = new Answer();
		// Longitude is passed before latitude, and the radius is in metres.
		CarRepairApi.getInstance().loadNearbyRepairs(WGS_LNG, WGS_LAT, 2000, repairs);
		Answer schools = new Answer();
		DrivingSchoolApi.getInstance().loadNearbySchools(WGS_LNG, WGS_LAT, 5000, schools);
		// Both requests are in flight together. done is volatile in Answer, so this polling sees
		// it once the callback sets it.
		waitFor("both answers", () -> repairs.done && schools.done);
		// Only the repair query is checked for a failure message.
		assertNull(repairs.message);
		List<String> names = new ArrayList<>();
		for (Object o : (List<?>) repairs.result) {
			names.add(((CarRepair) o).getCompanyName());
		}
		// Within 2000 m both shops come back nearest first, and within 5000 m both schools do.
		assertEquals(List.of("济宁通达汽车维修有限公司", "济宁安顺汽车修理厂"), names);
		names.clear();
		for (Object o : (List<?>) schools.result) {
			names.add(((DrivingSchool) o).getName());
		}
		assertEquals(List.of("济宁安达驾校", "济宁通运驾校"), names);
	}

	/** A tap on a marker, as the map delivers it. */
	static void tap(ItemizedOverlay<?> overlay, int index) throws Exception {
		// onTap is protected, so it is reached by reflection. Invoking it still dispatches to the
		// subclass override, just as a real tap on that marker index would.
		Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		onTap.setAccessible(true);
		onTap.invoke(overlay, index);
	}

	private static Overlay lastItemized(MapView map) {
		// Keeps the last match, so when several ItemizedOverlays exist the one added last wins.
		// Returns null if there is none.
		Overlay found = null;
		for (Overlay o : map.getOverlays()) {
			if (o instanceof ItemizedOverlay) {
				found = o;
			}
		}
		return found;
	}

	/**
	 * Titles are listed in overlay index order, which is the order the asserts expect.
	 */
	private static List<String> titles(ItemizedOverlay<?> overlay) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < overlay.size(); i++) {
			titles.add(overlay.getItem(i).getTitle());
		}
		return titles;
	}
}
