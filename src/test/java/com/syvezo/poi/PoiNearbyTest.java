/*
 * Drives the nearby-places screens under Robolectric. A category list starts a radius search, and
 * the result list pages as the seek bar widens the radius. A row then opens a driving route, whose
 * distance is read back off the map. Each test first waits for a location fix, since the searches
 * centre on it. openCategory is the shared entry: it checks the category count, clicks the named
 * row and builds the search activity from the intent that click started.
 */
package com.syvezo.poi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKRoute;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.AppTestCase;
import com.syvezo.common.utils.LocationHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PoiNearbyTest extends AppTestCase {

	@Before
	public void locate() {
		// Blocks until a last location exists, because every search below is made around that
		// point.
		waitFor("a location fix", () -> LocationHelper.getInstance().getLastLocation() != null);
	}

	private PoiSearchNearbyActivity openCategory(String name) {
		PoiNearbyActivity home = Robolectric.buildActivity(PoiNearbyActivity.class).setup().get();
		ListView categories = home.findViewById(R.id.category_list);
		// The home list must hold exactly 21 categories, so changing that list fails every test
		// that goes through here.
		assertEquals(21, categories.getAdapter().getCount());
		for (int i = 0; i < categories.getAdapter().getCount(); i++) {
			// Rows are matched by their adapter item equalling the name. With no match nothing is
			// clicked, no intent is started, and the next step fails on a null intent.
			if (name.equals(categories.getAdapter().getItem(i))) {
				categories.performItemClick(null, i, i);
			}
		}
		Intent search = shadowOf(home).getNextStartedActivity();
		// The category reaches the search screen as the "key" extra.
		assertEquals(name, search.getStringExtra("key"));
		return Robolectric.buildActivity(PoiSearchNearbyActivity.class, search).setup().get();
	}

	@Test
	public void categoryPlacesPageByRadiusAndOpenTheDrivingRoute() {
		PoiSearchNearbyActivity list = openCategory("停车场");
		ListView rows = list.findViewById(R.id.result_list);
		// 500 m first: the three parking places that near, nearest first, nothing more to load
		waitFor("the first page", () -> list.pois.size() == 3);
		assertEquals("一号便民停车场", list.pois.get(0).name);
		assertEquals(0, rows.getFooterViewsCount());

		((ComboSeekBar) list.findViewById(R.id.seekbar)).selectItem(3); // 5 km: all twelve
		// At the 5 km radius the first page stops at ten of the twelve places, and a footer offers
		// more.
		waitFor("a full page", () -> list.pois.size() == 10);
		assertEquals(1, rows.getFooterViewsCount());
		// Clicking "more" loads the next page: the last two places arrive, and the footer goes
		// because nothing remains.
		list.moreText.performClick();
		waitFor("the second page", () -> list.pois.size() == 12);
		assertEquals(0, rows.getFooterViewsCount());
		assertEquals("十二号便民停车场", list.pois.get(11).name);

		// Row 0 is the nearest place, and clicking it starts the driving route screen.
		rows.performItemClick(null, 0, 0);
		Intent route = shadowOf(list).getNextStartedActivity();
		assertEquals(DrivingRouteMapActivity.class.getName(), route.getComponent().getClassName());
		DrivingRouteMapActivity map = Robolectric.buildActivity(DrivingRouteMapActivity.class, route).setup().get();
		MapView mapView = map.findViewById(R.id.bmapView);
		waitFor("the route", () -> routeOf(mapView) != null);
		// the straight route from my location (35.4150, 116.5871) to the place (35.41205, 116.5857)
		assertEquals(352, routeOf(mapView).getDistance(), 2);
	}

	@Test
	public void categoryTakesItsPlaceTypesAndARefusalIsShown() {
		PoiSearchNearbyActivity food = openCategory("餐饮");
		waitFor("restaurants and hotels", () -> food.pois.size() == 2);
		assertEquals("运河宾馆", food.pois.get(0).name);
		assertEquals("甏肉干饭老店", food.pois.get(1).name);

		// An empty key builds a second search screen. The test passes only once its toast reads
		// Parameter Invalid.
		Intent nothing = new Intent(food, PoiSearchNearbyActivity.class);
		nothing.putExtra("key", "");
		Robolectric.buildActivity(PoiSearchNearbyActivity.class, nothing).setup();
		waitFor("the refusal", () -> "Parameter Invalid".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static MKRoute routeOf(MapView mapView) {
		for (Overlay overlay : mapView.getOverlays()) {
			if (overlay instanceof RouteOverlay) {
				// The route is held in the overlay's field named route, read by reflection. The
				// first RouteOverlay found wins, and a null return keeps waitFor polling until one
				// is added.
				return ReflectionHelpers.getField(overlay, "route");
			}
		}
		return null;
	}
}
