/*
 * Robolectric tests cover driving navigation from choosing places to starting guidance. A start
 * found by name and an end picked by a map tap are swapped and sent to route planning. The plan
 * screen then switches calculation modes and hands the route to the guidance screen. Each next
 * screen is built from the intent a click queued, results are passed back by hand with
 * receiveResult, and the planner's mode and the speech player's last text are read through their
 * static getInstance and getLastText calls.
 */
package com.syvezo.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.AppTestCase;
import com.syvezo.common.activity.PoiInputMapActivity;
import com.syvezo.common.model.PoiInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DrivingNaviTest extends AppTestCase {

	private static EditText field(Activity navi, int box) {
		return (EditText) navi.findViewById(box).findViewById(R.id.search_edit);
	}

	@Test
	public void startByTextEndByMapSwapAndSearch() {
		DrivingNaviActivity navi = Robolectric.buildActivity(DrivingNaviActivity.class).setup().get();
		// The wait lets the navigation engine finish starting; a search with no start chosen then
		// only shows a toast.
		waitFor("the navigation engine", () -> navi.engineInited);
		navi.findViewById(R.id.driving_navi_search_btn).performClick();
		assertEquals("请选择起点", ShadowToast.getTextOfLatestToast());

		// start: a place found by its name in the city
		field(navi, R.id.driving_navi_start).performClick();
		Intent text = shadowOf(navi).getNextStartedActivity();
		// The tag extra tells the input screen which box it fills.
		assertEquals("start", text.getStringExtra("tag"));
		DrivingPoiInputActivity input = Robolectric.buildActivity(DrivingPoiInputActivity.class, text).setup().get();
		// Setting the text runs the search by name, and the wait ends when exactly one place is
		// found.
		input.searchEdit.setText("汽车总站");
		waitFor("places found", () -> input.poiList.size() == 1);
		((ListView) input.findViewById(R.id.result_list)).performItemClick(null, 0, 0);
		// Picking the place sets RESULT_OK with the place in the result intent.
		assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
		shadowOf(navi).receiveResult(text, Activity.RESULT_OK, shadowOf(input).getResultIntent());
		assertEquals("济宁汽车总站", field(navi, R.id.driving_navi_start).getText().toString());

		// end: a point tapped on the map, named by its address
		navi.findViewById(R.id.driving_navi_end).findViewById(R.id.search_map_btn).performClick();
		Intent pick = shadowOf(navi).getNextStartedActivity();
		PoiInputMapActivity map = Robolectric.buildActivity(PoiInputMapActivity.class, pick).setup().get();
		map.onMapClick(new GeoPoint(35414120, 116584970));
		TextView address = map.findViewById(R.id.location_info);
		waitFor("the address", () -> address.getText().length() > 0);
		map.findViewById(R.id.poi_confirm_btn).performClick();
		Intent picked = shadowOf(map).getResultIntent();
		// The picked name joins the place name and its address with a comma, and the point goes
		// back as E6 latitude and longitude extras.
		assertEquals("运河宾馆,太白楼中路88号", picked.getStringExtra("name"));
		assertEquals(35414120, picked.getIntExtra("latE6", 0));
		shadowOf(navi).receiveResult(pick, Activity.RESULT_OK, picked);

		navi.findViewById(R.id.driving_navi_switch_btn).performClick();
		assertEquals("运河宾馆,太白楼中路88号", field(navi, R.id.driving_navi_start).getText().toString());
		assertEquals("济宁汽车总站", field(navi, R.id.driving_navi_end).getText().toString());
		navi.findViewById(R.id.driving_navi_search_btn).performClick();
		// The plan intent carries both places as serializable PoiInfo; after the swap the start
		// holds the map point's longitude.
		Intent plan = shadowOf(navi).getNextStartedActivity();
		assertEquals(DrivingRoutePlanActivity.class.getName(), plan.getComponent().getClassName());
		assertEquals(116584970, (int) ((PoiInfo) plan.getSerializableExtra("start")).getLngE6());
		assertEquals("济宁汽车总站", ((PoiInfo) plan.getSerializableExtra("end")).getName());
	}

	@Test
	public void planModesThenGuidance() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingRoutePlanActivity.class);
		intent.putExtra("start", place("济宁火车站", 35401210, 116578530));
		intent.putExtra("end", place("人民公园", 35419130, 116588460));
		DrivingRoutePlanActivity plan = Robolectric.buildActivity(DrivingRoutePlanActivity.class, intent).setup().get();
		// The first plan is calculated on opening in mode 2, the mode the min-time button also
		// sets; the loop ends on that button, which leaves the mode at 2 again.
		waitFor("the first plan", () -> plan.routePlanModel != null);
		assertEquals(2, BNRoutePlaner.getInstance().getCalcMode());
		int[][] modes = { { R.id.route_plan_min_distance, 4 }, { R.id.route_plan_avoid_trafficjam, 32 },
				{ R.id.route_plan_min_time, 2 } };
		for (int[] mode : modes) {
			plan.findViewById(mode[0]).performClick();
			assertEquals(mode[1], BNRoutePlaner.getInstance().getCalcMode());
		}

		plan.findViewById(R.id.button_navigation).performClick();
		// The guidance intent takes coordinates at a tenth of their E6 values: start latitude
		// 35401210 becomes start_y 3540121 and end longitude 116588460 becomes end_x 11658846, so
		// y carries latitude and x longitude.
		Intent guide = shadowOf(plan).getNextStartedActivity();
		assertEquals(BNavigatorActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals(3540121, guide.getIntExtra("start_y", 0));
		assertEquals(11658846, guide.getIntExtra("end_x", 0));
		assertEquals("人民公园", guide.getStringExtra("end_name"));
		assertEquals(1, guide.getIntExtra("locate_mode", 0));
		BNavigatorActivity navigator = Robolectric.buildActivity(BNavigatorActivity.class, guide).setup().get();
		// The wait ends when the speech player's last text is the opening announcement naming the
		// end.
		waitFor("guidance spoken", () -> "开始导航，目的地人民公园，全程约2.2公里".equals(BNTTSPlayer.getLastText()));
		navigator.onBackPressed();
		assertTrue(navigator.isFinishing());
	}

	private static PoiInfo place(String name, int latE6, int lngE6) {
		// Builds the place through PoiInfo's constructor from an MKPoiInfo carrying a name and a
		// point.
		MKPoiInfo info = new MKPoiInfo();
		info.name = name;
		info.pt = new GeoPoint(latE6, lngE6);
		return new PoiInfo(info);
	}
}
