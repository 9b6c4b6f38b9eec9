/*
 * Robolectric tests cover the transfer tab and the screens it starts. Start and end are filled
 * from the location fix, a place search, a map tap and the history list. Planning then goes either
 * through the map SDK's transit search (BusRouteResultActivity and its step and map screens) or
 * through the server (the screens ending in 2). Each step reads the intent a click queued, builds
 * the next activity from it, and hands results back by hand with receiveResult. Places move
 * between screens as names and E6 integer coordinates in start_ and end_ extras, and a ride step
 * stores the line and its two stops in BusDataManager before the line screen opens.
 */
package com.syvezo.bus.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.TransitPlans;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.BusTestCase;
import com.syvezo.bus.R;
import com.syvezo.bus.activity.BusActivity;
import com.syvezo.bus.activity.BusLineDetailActivity;
import com.syvezo.bus.activity.BusRoutePlanActivity;
import com.syvezo.bus.activity.BusRoutePlanActivity2;
import com.syvezo.bus.activity.BusRoutePlanMapActivity;
import com.syvezo.bus.activity.BusRoutePlanMapActivity2;
import com.syvezo.bus.activity.BusRouteResultActivity;
import com.syvezo.bus.activity.BusRouteResultActivity2;
import com.syvezo.bus.activity.RoutePoiMapActivity;
import com.syvezo.bus.activity.RouteSearchPoiActivity;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.model.BusTransferSegment;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.views.BusRouteOverlay;
import com.syvezo.common.activity.PoiInputMapActivity;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.common.views.PoiOverlay;

import java.util.List;
import java.util.function.ToDoubleFunction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Transfer planning: picking the two places, the map search's plans, the server's plans, a place on the map. */
public class BusTransferTest extends BusTestCase {

	private static EditText field(View tab, int box) {
		// Each place box is a compound view; the text lives in its inner search_edit.
		return (EditText) tab.findViewById(box).findViewById(R.id.search_edit);
	}

	private View transferTab() {
		// The tab fills the start from the last fix, so a fix must exist before the activity is
		// built.
		waitFor("a fix", () -> LocationHelper.getInstance().getLastLocation() != null);
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// The route fragment's view is the transfer tab; its context is the main activity, whose
		// started intents the tests read.
		return bus.findViewById(R.id.bus_route_fragment);
	}

	private static Intent plan(Class<?> screen, String from, int lat1, int lng1, String to, int lat2, int lng2) {
		// Builds the intent a result screen expects: both names plus latitude and longitude as E6
		// integers.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), screen);
		it.putExtra("start_name", from);
		it.putExtra("start_latE6", lat1);
		it.putExtra("start_lngE6", lng1);
		it.putExtra("end_name", to);
		it.putExtra("end_latE6", lat2);
		it.putExtra("end_lngE6", lng2);
		return it;
	}

	private static String row(ListView list, int i) {
		// Reads a plan step's text; getView with no convertView inflates a fresh row.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.plan_item_text)).getText().toString();
	}

	@Test
	public void theStartComesFromTheFixThenBySearchAndByMapSwappedAndSearchedOnTheServer() {
		View tab = transferTab();
		Activity bus = (Activity) tab.getContext();
		EditText start = field(tab, R.id.bus_transfer_start);
		EditText end = field(tab, R.id.bus_transfer_end);
		// The fix's address arrives asynchronously and is then written into the start box.
		waitFor("the address of the fix", () -> start.getText().length() > 0);
		assertEquals("太白楼公交站,太白楼中路", start.getText().toString());

		end.performClick();
		Intent search = shadowOf(bus).getNextStartedActivity();
		RouteSearchPoiActivity places = Robolectric.buildActivity(RouteSearchPoiActivity.class, search).setup().get();
		EditText edit = places.findViewById(R.id.search_edit);
		assertEquals("输入终点", edit.getHint().toString());
		edit.setText("人民医院");
		typed();
		ListView found = places.findViewById(R.id.result_list);
		waitFor("places", () -> found.getAdapter().getCount() > 0);
		shadowOf(found).performItemClick(0);
		// Results are not delivered between activities here, so the chosen place is passed back by
		// hand; it fills the end box and goes to the top of the search history.
		shadowOf(bus).receiveResult(search, Activity.RESULT_OK, shadowOf(places).getResultIntent());
		assertEquals("济宁市第一人民医院", end.getText().toString());
		assertEquals("济宁市第一人民医院", BusDataManager.getInstance().getSearchHistory().get(0).getName());
		assertEquals(3 + 1 + 1, ((ListView) tab.findViewById(R.id.poi_history_list)).getCount());

		tab.findViewById(R.id.bus_transfer_start).findViewById(R.id.search_map_btn).performClick();
		Intent pick = shadowOf(bus).getNextStartedActivity();
		PoiInputMapActivity map = Robolectric.buildActivity(PoiInputMapActivity.class, pick).setup().get();
		// Simulates a tap on the map; the point's address is looked up asynchronously and must be
		// shown before the pick is confirmed.
		map.onMapClick(new GeoPoint(35401210, 116578530));
		waitFor("the address", () -> ((TextView) map.findViewById(R.id.location_info)).getText().length() > 0);
		map.findViewById(R.id.poi_confirm_btn).performClick();
		shadowOf(bus).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
		String station = start.getText().toString();
		// Only the address at the end of the picked name is checked, since a part before it may
		// vary.
		assertTrue(station, station.endsWith("火炬路1号"));

		// Swapping exchanges both the names and the coordinates of the two boxes.
		tab.findViewById(R.id.bus_transfer_switch_btn).performClick();
		assertEquals("济宁市第一人民医院", start.getText().toString());
		assertEquals(station, end.getText().toString());
		// the region's bus function says transfertype 1: the server plans
		tab.findViewById(R.id.bus_route_search_btn).performClick();
		Intent result = shadowOf(bus).getNextStartedActivity();
		assertEquals(BusRouteResultActivity2.class.getName(), result.getComponent().getClassName());
		// Start latitude 35411980 is the hospital's, the end before the swap, and end longitude
		// 116578530 is the map tap's, so the coordinates moved with the names.
		assertEquals(35411980, result.getIntExtra("start_latE6", 0));
		assertEquals(116578530, result.getIntExtra("end_lngE6", 0));
	}

	@Test
	public void historyRowsBecomeStartEndOrHomeAndTheHomeRowPlansFromHere() {
		PoiInfo stadium = new PoiInfo();
		stadium.setName("体育中心");
		stadium.setLatE6(35419000);
		stadium.setLngE6(116593000);
		// The place is added before the tab is built so the history list shows it, at row 3 behind
		// the fixed rows.
		BusDataManager.getInstance().addPoiHistory(stadium);
		View tab = transferTab();
		Activity bus = (Activity) tab.getContext();
		ListView list = tab.findViewById(R.id.poi_history_list);

		// Row 0 is the home row; with no home set it only shows a toast.
		shadowOf(list).performItemClick(0);
		assertEquals("您还没有设置家的地址", ShadowToast.getTextOfLatestToast());
		shadowOf(list).performItemClick(3);
		// Item 2 of row 3's dialog stores the place as home under the name 我的家, while the search
		// history still has the place itself on top.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("我的家", SettingsStore.getInstance().getHomeLocation().getName());
		assertEquals("体育中心", BusDataManager.getInstance().getSearchHistory().get(0).getName());
		shadowOf(list).performItemClick(3);
		// Item 1 of the same dialog puts the place into the end box.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("体育中心", field(tab, R.id.bus_transfer_end).getText().toString());
		// the my-location row's dialog
		shadowOf(list).performItemClick(2);
		// Item 0 sets my location as the start.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("我的位置", field(tab, R.id.bus_transfer_start).getText().toString());

		// With a home set, row 0 starts a plan at once from the start box to home; the end
		// longitude is the stadium's, which became home.
		shadowOf(list).performItemClick(0);
		Intent result = shadowOf(bus).getNextStartedActivity();
		assertEquals("我的位置", result.getStringExtra("start_name"));
		assertEquals("我的家", result.getStringExtra("end_name"));
		assertEquals(116593000, result.getIntExtra("end_lngE6", 0));
	}

	@Test
	public void theMapSearchPlansWithAPolicyShowsStepsMapAndSmsAndABusStepOpensItsLine() {
		// This screen plans through the map SDK's transit search between the two places plan()
		// supplies.
		BusRouteResultActivity result = Robolectric.buildActivity(BusRouteResultActivity.class,
				plan(BusRouteResultActivity.class, "济宁火车站", 35401210, 116578530, "人民公园", 35419130, 116588460)).setup().get();
		TextView count = result.findViewById(R.id.bus_route_num);
		waitFor("plans", () -> count.getText().length() > 0);
		assertEquals("共1个方案", count.getText().toString());
		// The count is cleared so that the wait below can tell the walk-order answer apart from
		// the first one.
		count.setText(null);
		result.findViewById(R.id.bus_order_walk).performClick();
		waitFor("plans again", () -> count.getText().length() > 0);
		shadowOf((ListView) result.findViewById(R.id.bus_route_list)).performItemClick(0);
		// The first plan has no ride, so its steps are three rows, the walk in row 1, and the SMS
		// body goes straight from the start on foot to the end.
		BusRoutePlanActivity steps = Robolectric.buildActivity(BusRoutePlanActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
		ListView list = steps.findViewById(R.id.bus_route_plan_list);
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(row(list, 1), row(list, 1).startsWith("步行约"));
		// The button handlers are called with a null view; the SMS one opens a composer with
		// ACTION_SENDTO and the steps as sms_body.
		steps.sendPlanInfoMessage(null);
		Intent sms = shadowOf(steps).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").startsWith("从济宁火车站出发，步行约"));
		assertTrue(sms.getStringExtra("sms_body").endsWith("米，到达终点人民公园"));
		steps.goBusRoutePlanMap(null);
		BusRoutePlanMapActivity map = Robolectric.buildActivity(BusRoutePlanMapActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
		// The plan map draws the route as the map SDK's transit overlay at index 0.
		assertTrue(((MapView) map.findViewById(R.id.bmapView)).getOverlays().get(0) instanceof TransitOverlay);

		// a plan with a bus ride: the ride opens that line with the two stops marked
		BusDataManager.getInstance().setTransitPlan(TransitPlans.walkRideWalk(120, "1路(火车站-济宁学院)", 3, "太白楼", "市政府", 300));
		Intent open = new Intent(RuntimeEnvironment.getApplication(), BusRoutePlanActivity.class);
		open.putExtra("start", "A");
		open.putExtra("end", "B");
		BusRoutePlanActivity ride = Robolectric.buildActivity(BusRoutePlanActivity.class, open).setup().get();
		ListView rows = ride.findViewById(R.id.bus_route_plan_list);
		assertEquals("乘坐1路(火车站-济宁学院)，经过3站，到达市政府", row(rows, 2));
		shadowOf(rows).performItemClick(2);
		// Clicking the ride row looks the line up before starting the line screen, hence the wait.
		waitFor("the line", () -> shadowOf(ride).peekNextStartedActivity() != null);
		assertEquals(BusLineDetailActivity.class.getName(), shadowOf(ride).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1-0", BusDataManager.getInstance().getCurrentLine().getId());
		assertEquals(List.of(1, 4), BusDataManager.getInstance().getTargets());
	}

	private static void assertSorted(ListView list, ToDoubleFunction<BusTransferRoute> key) {
		// Checks that each neighbouring pair is in non-decreasing order of the key; a list of zero
		// or one plan passes.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			assertTrue(key.applyAsDouble((BusTransferRoute) list.getAdapter().getItem(i - 1))
					<= key.applyAsDouble((BusTransferRoute) list.getAdapter().getItem(i)));
		}
	}

	@Test
	public void theServerPlansOneOrTwoRidesSortedByDistanceTransfersOrStationsWithStepsMapAndLine() {
		// from the stop of 太白楼 to that of 市政府: each order puts another plan first
		BusRouteResultActivity2 result = Robolectric.buildActivity(BusRouteResultActivity2.class,
				plan(BusRouteResultActivity2.class, "太白楼", 35406000, 116582000, "市政府", 35414000, 116598000)).setup().get();
		ListView list = result.findViewById(R.id.bus_route_list);
		waitFor("plans", () -> list.getAdapter().getCount() > 0);
		int plans = list.getAdapter().getCount();
		// The count label must match however many plans the server returned.
		assertEquals("共" + plans + "个方案", ((TextView) result.findViewById(R.id.bus_route_num)).getText().toString());
		assertSorted(list, BusTransferRoute::getTotalDistance);
		// Each order button re-sorts the shown list at once, so it is checked with no wait;
		// distance comes last to restore the order the checks on item 0 rely on.
		result.findViewById(R.id.bus_order_station).performClick();
		assertSorted(list, BusTransferRoute::getStationCount);
		result.findViewById(R.id.bus_order_transfer).performClick();
		assertSorted(list, BusTransferRoute::getTranferCount);
		result.findViewById(R.id.bus_order_distance).performClick();
		assertSorted(list, BusTransferRoute::getTotalDistance);
		// At least one plan must change lines, and in each two-ride plan the first ride's
		// alighting stop and the second ride's boarding stop must have the same name.
		boolean changes = false;
		for (int i = 0; i < plans; i++) {
			List<BusTransferSegment> rides = ((BusTransferRoute) list.getAdapter().getItem(i)).getSegments();
			if (rides.size() == 2) {
				// station indexes count from 1: the change is the same station on both lines
				changes = true;
				assertEquals(rides.get(0).getBusLine().getStations().get(rides.get(0).getOffIndex() - 1).getStationName(),
						rides.get(1).getBusLine().getStations().get(rides.get(1).getOnIndex() - 1).getStationName());
			}
		}
		assertTrue(changes);
		BusTransferRoute direct = (BusTransferRoute) list.getAdapter().getItem(0);
		assertEquals("1路", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.bus_route_name)).getText().toString());
		assertEquals("1.7 公里", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.bus_route_desp)).getText().toString());
		assertEquals(2, direct.getSegments().get(0).getOnIndex());
		assertEquals(5, direct.getSegments().get(0).getOffIndex());

		shadowOf(list).performItemClick(0);
		BusRoutePlanActivity2 steps = Robolectric.buildActivity(BusRoutePlanActivity2.class, shadowOf(result).getNextStartedActivity()).setup().get();
		ListView rows = steps.findViewById(R.id.bus_route_plan_list);
		assertEquals(5, rows.getAdapter().getCount());
		// Both walks read 0.0 metres because the given points are the stops themselves.
		assertEquals("步行约0.0 米，到达太白楼", row(rows, 1));
		assertEquals("乘坐1路，经过3站，到达市政府", row(rows, 2));
		steps.sendPlanInfoMessage(null);
		String sms = shadowOf(steps).getNextStartedActivity().getStringExtra("sms_body");
		// The SMS body starts from the start's name, joins the step texts with full-width commas
		// and ends on the walk to the named end.
		assertEquals("从太白楼出发，步行约0.0 米，到达太白楼，乘坐1路，经过3站，到达市政府，步行约0.0 米，到达终点市政府", sms);

		steps.goBusRoutePlanMap(null);
		BusRoutePlanMapActivity2 map = Robolectric.buildActivity(BusRoutePlanMapActivity2.class, shadowOf(steps).getNextStartedActivity()).setup().get();
		MapView mapView = map.findViewById(R.id.bmapView);
		BusRouteOverlay stops = null;
		// The last BusRouteOverlay among the map's overlays is kept; its two items are the
		// boarding and alighting stops, and the map is centred on its centre latitude.
		for (Overlay o : mapView.getOverlays()) {
			stops = o instanceof BusRouteOverlay ? (BusRouteOverlay) o : stops;
		}
		assertEquals(2, stops.size());
		assertEquals("太白楼", stops.getItem(0).getTitle());
		assertEquals("市政府", stops.getItem(1).getTitle());
		assertEquals(stops.getCenter().getLatitudeE6(), mapView.getMapCenter().getLatitudeE6());

		shadowOf(rows).performItemClick(2);
		waitFor("the line", () -> shadowOf(steps).peekNextStartedActivity() != null);
		assertEquals(BusLineDetailActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1-0", BusDataManager.getInstance().getCurrentLine().getId());
		// The targets count from 0: onIndex 2 and offIndex 5, counted from 1, become 1 and 4.
		assertEquals(List.of(1, 4), BusDataManager.getInstance().getTargets());
	}

	@Test
	public void farFromEveryStopThereIsNoPlan() {
		BusRouteResultActivity2 result = Robolectric.buildActivity(BusRouteResultActivity2.class,
				plan(BusRouteResultActivity2.class, "北郊", 35500000, 116580000, "体育中心", 35419000, 116593000)).setup().get();
		TextView count = result.findViewById(R.id.bus_route_num);
		waitFor("the answer", () -> count.getText().length() > 0);
		assertEquals("共0个方案", count.getText().toString());
		assertEquals("未找到换乘方案", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPlaceOrMyLocationOnTheMap() {
		PoiInfo hotel = new PoiInfo();
		hotel.setName("运河宾馆");
		hotel.setLatE6(35414120);
		hotel.setLngE6(116584970);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePoiMapActivity.class);
		// The place travels as a serializable poi extra; the screen titles it and centres the map
		// on its longitude.
		intent.putExtra("poi", hotel);
		RoutePoiMapActivity map = Robolectric.buildActivity(RoutePoiMapActivity.class, intent).setup().get();
		assertEquals("运河宾馆", ((TextView) map.findViewById(R.id.poi_title)).getText().toString());
		MapView mapView = map.findViewById(R.id.bmapView);
		assertEquals(116584970, mapView.getMapCenter().getLongitudeE6());
		// Overlay 1 is the place's marker; a tap 120 E6 units off in latitude and 30 in longitude
		// still hits it and opens the popup with the name.
		PoiOverlay marker = (PoiOverlay) mapView.getOverlays().get(1);
		marker.onTap(new GeoPoint(35414000, 116585000), mapView);
		assertEquals("运河宾馆", ((TextView) mapView.findViewById(R.id.pop_label)).getText().toString());

		intent = new Intent(RuntimeEnvironment.getApplication(), RoutePoiMapActivity.class);
		// With mylocation set there is no place, so the title is 我的位置 and the map follows the fix;
		// the wait ends once the centre reaches the latitude expected of the fix, 35415000.
		intent.putExtra("mylocation", true);
		RoutePoiMapActivity mine = Robolectric.buildActivity(RoutePoiMapActivity.class, intent).setup().get();
		assertEquals("我的位置", ((TextView) mine.findViewById(R.id.poi_title)).getText().toString());
		MapView myMap = mine.findViewById(R.id.bmapView);
		waitFor("the fix", () -> myMap.getMapCenter() != null && myMap.getMapCenter().getLatitudeE6() == 35415000);
	}
}
