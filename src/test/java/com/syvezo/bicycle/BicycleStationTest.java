/*
 * Opens a station's detail from the list and the stations' map from the list's map button,
 * checking what each screen shows and where its taps lead. The detail part covers the station's
 * fields, refreshing its counts, dialling its line and the street view at its coordinates. The map
 * part covers the marker overlay and map centre, a long press that searches around a point, a
 * marker's popup and walking route, and the radius chosen on the map, which goes back to the list
 * as an activity result. Overlays and their stored data are reached by class name and reflection
 * through the two private helpers at the end.
 */
package com.syvezo.bicycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.infteh.comboseekbar.ComboSeekBar;
import com.syvezo.bicycle.activity.BicycleActivity;
import com.syvezo.bicycle.activity.BicycleDetailActivity;
import com.syvezo.bicycle.activity.BicycleMapActivity;
import com.syvezo.bicycle.service2.BicycleFavoriteManager;
import com.syvezo.common.activity.StreetViewActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** A station's detail and the stations' map. */
public class BicycleStationTest extends BicycleTestCase {

	@Test
	public void detailShowsTheStationRefreshesItsStatusDialsAndShowsTheStreet() {
		BicycleActivity list = openAtBusStop(LAT, LNG);
		tapRow(list, 0);
		Intent open = nextStarted(list);
		assertEquals(BicycleDetailActivity.class.getName(), open.getComponent().getClassName());
		BicycleDetailActivity detail = Robolectric.buildActivity(BicycleDetailActivity.class, open).setup().get();
		awaitProgress();
		View root = detail.getWindow().getDecorView();
		assertEquals("0003", text(root, R.id.bicycle_station_number));
		assertEquals("红星路站", text(root, R.id.bicycle_station_name));
		assertEquals("济宁市任城区红星路24号", text(root, R.id.bicycle_station_address));
		assertEquals("06:00-22:00", text(root, R.id.bicycle_station_service));
		int borrowable = bikes.borrowable("0003");
		// Station 0003 has 30 places, so the return count is 30 minus the borrowable count: 12
		// borrowable shows 18 places to return.
		assertEquals("可借" + borrowable + "辆，可还" + (30 - borrowable) + "个", text(root, R.id.bicycle_status_info));

		// The refresh asks the server again; the new count differs from the one first shown, and
		// the text follows it.
		click(detail, "刷新");
		awaitProgress();
		assertTrue(borrowable != bikes.borrowable("0003"));
		borrowable = bikes.borrowable("0003");
		assertEquals("可借" + borrowable + "辆，可还" + (30 - borrowable) + "个", text(root, R.id.bicycle_status_info));

		assertEquals(View.VISIBLE, detail.findViewById(R.id.bicycle_station_called).getVisibility());
		detail.findViewById(R.id.bicycle_phone_line).performClick();
		// The phone line opens the dialler with the number, not a call.
		Intent dial = nextStarted(detail);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0537-2200274", dial.getDataString());

		click(detail, "街景");
		Intent street = nextStarted(detail);
		assertEquals(StreetViewActivity.class.getName(), street.getComponent().getClassName());
		StreetViewActivity view = Robolectric.buildActivity(StreetViewActivity.class, street).setup().get();
		assertEquals("红星路站", text(view.getWindow().getDecorView(), R.id.title));
		// The place text starts with the station's latitude and longitude to six decimals, as
		// String.format("%.6f, %.6f") writes them.
		assertTrue(text(view.getWindow().getDecorView(), R.id.street_view_place).startsWith(
				String.format("%.6f, %.6f", station("0003").get("lat").getAsDouble(), station("0003").get("lng").getAsDouble())));
	}

	@Test
	public void mapShowsTheStationsSearchesWhereLongPressedAndOpensAStation() throws Exception {
		BicycleActivity list = openAtBusStop(LAT, LNG);
		click(list, "地图");
		ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
		// The map is opened for a result with request code 1; the same intent is used below to
		// hand the result back.
		assertEquals(1, open.requestCode);
		BicycleMapActivity map = Robolectric.buildActivity(BicycleMapActivity.class, open.intent).setup().get();
		MapView mapView = (MapView) map.findViewById(R.id.bmapView);
		ItemizedOverlay<?> stations = overlay(mapView, "StationOverlay");
		assertEquals(3, stations.size());
		// centred on the middle of the stations' box; my location is the fix
		int[] lat = e6("0001", "0002", "0003", "lat");
		int[] lng = e6("0001", "0002", "0003", "lng");
		assertEquals((lat[0] + lat[1]) / 2, mapView.getMapCenter().getLatitudeE6());
		assertEquals((lng[0] + lng[1]) / 2, mapView.getMapCenter().getLongitudeE6());
		// Overlay 0 holds my location; its data's latitude matches LAT to within 1e-6.
		Object fix = field(mapView.getOverlays().get(0), "data");
		assertEquals(LAT, fix.getClass().getField("latitude").getDouble(fix), 1e-6);

		// a long press: pin, radius circle and the stations around that point
		GeoPoint square = new GeoPoint(e6("0023", "0023", "0023", "lat")[0], e6("0023", "0023", "0023", "lng")[0]);
		map.onMapLongClick(square);
		// The search after a long press is asynchronous; the wait ends when the marker overlay
		// holds only the one station there.
		waitFor("the stations there", () -> stations.size() == 1 && "火车站广场".equals(stations.getItem(0).getTitle()));
		ItemizedOverlay<?> pin = overlay(mapView, "CenterOverlay");
		assertEquals(square, pin.getItem(0).getPoint());
		Overlay range = overlay(mapView, "GraphicsOverlay");
		List<?> graphics = (List<?>) field(range, "graphics");
		// The circle drawn around the pressed point has a radius of 500, the bar's first radius.
		assertEquals(500, field(field(graphics.get(0), "geometry"), "radius"));

		// a marker: its popup and the walking route to it; the popup opens the station
		Method tap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		tap.setAccessible(true);
		tap.invoke(stations, 0);
		TextView title = (TextView) mapView.findViewById(R.id.bicycle_map_pop_title);
		assertEquals("火车站广场", title.getText().toString());
		// The walking route is added later, so its overlay is waited for rather than asserted at
		// once.
		waitFor("the walking route", () -> overlay(mapView, "RouteOverlay") != null);
		((View) title.getParent()).performClick();
		assertEquals(BicycleDetailActivity.class.getName(), nextStarted(map).getComponent().getClassName());
		// Opening the detail from the popup leaves the tapped station selected in the favourites
		// manager.
		assertEquals("0023", BicycleFavoriteManager.getInstance().getSelectedStation().getStationNumber());

		// the radius chosen on the map goes back to the list
		((ComboSeekBar) map.findViewById(R.id.bicycle_seekbar)).selectItem(2);
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		shadowOf(list).receiveResult(open.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		assertEquals(2, ((ComboSeekBar) list.findViewById(R.id.bicycle_seekbar)).getProgress());
		click(list, "附近站点");
		awaitProgress();
		// With radius item 2 restored, the nearby search lists the ten stations, nearest first.
		assertEquals(asList("0003", "0002", "0001", "0004", "0005", "0006", "0007", "0008", "0009", "0010"), numbers(list));
	}

	/**
	 * Returns the minimum at index 0 and the maximum at index 1 of one coordinate over three
	 * stations, each in E6 as an int.
	 */
	private int[] e6(String a, String b, String c, String field) {
		int[] v = { 0, 0 };
		// Starting from the extremes lets the first station set both bounds.
		v[0] = Integer.MAX_VALUE;
		v[1] = Integer.MIN_VALUE;
		for (String n : new String[] { a, b, c }) {
			// The cast truncates toward zero after scaling by a million.
			int x = (int) (station(n).get(field).getAsDouble() * 1E6);
			v[0] = Math.min(v[0], x);
			v[1] = Math.max(v[1], x);
		}
		return v;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Overlay> T overlay(MapView mapView, String type) {
		for (Overlay o : mapView.getOverlays()) {
			if (o.getClass().getSimpleName().equals(type)) {
				return (T) o;
			}
		}
		return null;
	}

	/** What a map stand-in keeps (it draws nothing to look at). */
	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so a field declared in a
		// superclass throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
