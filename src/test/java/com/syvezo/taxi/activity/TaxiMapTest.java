/*
 * Checks the taxi map and a refused account. The first test opens the map for a passenger and
 * expects three free taxis in the overlay and a hint spread over a TextSwitcher. It moves the
 * centre and reads the pickup address, then recentres with the locate text. Finally it searches
 * nearby places in TaxiPoiInputActivity and hands the picked place back to the map. The second
 * test signs in another phone and expects an alert whose confirmation closes the map.
 */
package com.syvezo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.taxi.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class TaxiMapTest extends TaxiTestCase {

	@Test
	public void mapShowsNearbyTaxisAndPicksThePickupPoint() throws Exception {
		TaxiActivity map = openMap("13900000001");
		// d01, d02 and d04 are free within 3 km of the centre; d03 carries passengers, d05 is far away
		assertEquals(3, map.taxiOverlay.size());
		assertEquals("鲁HT0101", map.taxiOverlay.getItem(0).getTitle());
		TextSwitcher hint = (TextSwitcher) map.findViewById(R.id.drag_map);
		// Five seconds of looper time let the switcher show its text; both children are joined,
		// since the text may sit in either.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("附近有3辆空车", ((TextView) hint.getChildAt(0)).getText() + "" + ((TextView) hint.getChildAt(1)).getText());

		// GeoPoint takes degrees times a million, so this centre is latitude 35.40121.
		map.mapView.getController().setCenter(new GeoPoint(35401210, 116578530));
		// The move callback is called directly, as the map would after a drag, and it starts the
		// address lookup polled below.
		map.onMapMoveFinish();
		TextView from = (TextView) map.findViewById(R.id.from_location);
		waitFor("pickup address", () -> from.getText().toString().contains("火炬路"));
		click(map, "定位");
		// Locating recentres on the device position, latitude 35.415 in millionths of a degree.
		assertEquals(35415000, map.mapView.getMapCenter().getLatitudeE6());
		waitFor("located address", () -> from.getText().toString().contains("太白楼"));

		click(map, "附近地点");
		Intent search = shadowOf(map).getNextStartedActivity();
		TaxiPoiInputActivity input = Robolectric.buildActivity(TaxiPoiInputActivity.class, search).setup().get();
		((EditText) input.findViewById(R.id.search_edit)).setText("银行");
		ListView results = (ListView) input.findViewById(R.id.result_list);
		waitFor("nearby banks", () -> results.getAdapter().getCount() == 2);
		shadowOf(results).performItemClick(0);
		Intent picked = shadowOf(input).getResultIntent();
		assertEquals("中国工商银行济宁分行", picked.getStringExtra("name"));
		// The picked result is handed to the map by hand, as the system would deliver it when the
		// search screen returns.
		shadowOf(map).receiveResult(search, Activity.RESULT_OK, picked);
		assertEquals("中国工商银行济宁分行", ((EditText) map.findViewById(R.id.from)).getText().toString());
	}

	@Test
	public void refusedAccountShowsWhyAndCloses() throws Exception {
		signIn("13800000001");
		TaxiActivity map = Robolectric.buildActivity(TaxiActivity.class).setup().get();
		String why = map.getString(R.string.alert_taxi_account_black);
		// Polled because the alert follows an asynchronous answer; its message must equal the
		// app's own string.
		waitFor("refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& why.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(map.isFinishing());
	}
}
