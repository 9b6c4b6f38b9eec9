/*
 * Tests bicycle favourites against the replacement bike server, checking two sides after each
 * step: the server side through bikes.favoriteStations("u1") and the app side through the
 * BicycleFavoriteManager singleton. The first test syncs u1's favourites at start, checks the row
 * flags and the favourites view, then removes one from the detail screen. The second taps a row's
 * button as a guest, then logs in and adds and removes a favourite from the row. Each step waits
 * on the progress dialog or a condition before asserting, so the server's answer has been applied.
 */
package com.syvezo.bicycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.syvezo.bicycle.activity.BicycleActivity;
import com.syvezo.bicycle.activity.BicycleDetailActivity;
import com.syvezo.bicycle.service.UpdateBicycleDataService;
import com.syvezo.bicycle.service2.BicycleFavoriteManager;
import com.syvezo.stubs.Host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BicycleFavoriteTest extends BicycleTestCase {

	@Test
	public void favouritesAreSyncedAtStartListedAndRemovedFromTheDetail() throws Exception {
		loginAsZhangsan();
		// The update service is requested first and the started services are then run, so the sync
		// happens before the wait below.
		UpdateBicycleDataService.startUpdate(RuntimeEnvironment.getApplication());
		new Host().runStartedServices();
		BicycleFavoriteManager favorites = BicycleFavoriteManager.getInstance();
		// the user's favourites of this area only
		waitFor("the synced favourites", () -> favorites.getFavorites().size() == 2);

		BicycleActivity list = openAtBusStop(LAT, LNG);
		// The list is nearest first, so row 0 is 0003, which is one of u1's favourites, and row 1
		// is 0002, which is not.
		assertEquals("已收藏", text(row(list, 0), R.id.bicycle_favorite_btn));
		assertEquals("收藏", text(row(list, 1), R.id.bicycle_favorite_btn));
		click(list, "我的收藏");
		// The favourites view is loaded through the pull-to-refresh list, so the test waits for it
		// to stop refreshing rather than for the progress dialog.
		waitFor("the refresh", () -> !((com.handmark.pulltorefresh.library.PullToRefreshListView) list
				.findViewById(R.id.bicycle_station_list)).isRefreshing());
		// The sorted copy is compared because the test does not fix the view's order; the index
		// lookup below finds 0010 wherever it lands.
		List<String> shown = new ArrayList<>(numbers(list));
		Collections.sort(shown);
		assertEquals(asList("0003", "0010"), shown);
		int row = numbers(list).indexOf("0010");
		assertEquals(String.valueOf(bikes.borrowable("0010")), text(row(list, row), R.id.bicycle_borrow_status));

		tapRow(list, row);
		Intent open = nextStarted(list);
		// The tap only records the intent, so the detail is built from it by hand.
		BicycleDetailActivity detail = Robolectric.buildActivity(BicycleDetailActivity.class, open).setup().get();
		awaitProgress();
		click(detail, "取消收藏");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitProgress();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertEquals("收藏", ((Button) detail.findViewById(R.id.bicycle_favorite_btn)).getText().toString());
		// Only bs0010 is gone; bs9001, outside this area and never listed, stays on the server.
		assertEquals(asList("bs0003", "bs9001"), bikes.favoriteStations("u1"));
		assertEquals(1, favorites.getFavorites().size());
	}

	@Test
	public void aFavouriteToggledTwiceFromARowIsAddedThenRemovedOnBothSides() throws Exception {
		// As a guest, the row's button is hidden and asking for favourites only shows a toast.
		BicycleActivity guest = openAtBusStop(LAT, LNG);
		assertEquals(View.GONE, row(guest, 1).findViewById(R.id.bicycle_favorite_btn).getVisibility());
		click(guest, "我的收藏");
		assertEquals("请先登录再收藏", ShadowToast.getTextOfLatestToast());

		loginAsZhangsan();
		// The list is opened again after logging in so that its rows are built for a logged-in
		// user.
		BicycleActivity list = openAtBusStop(LAT, LNG);
		Button button = (Button) row(list, 1).findViewById(R.id.bicycle_favorite_btn);
		// Adding needs no confirmation; removing, two steps below, asks first.
		button.performClick();
		awaitProgress();
		assertEquals("已收藏", button.getText().toString());
		assertTrue(bikes.favoriteStations("u1").contains("bs0002"));

		button.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要取消收藏该站点吗？", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitProgress();
		assertEquals("收藏", button.getText().toString());
		assertFalse(bikes.favoriteStations("u1").contains("bs0002"));
		// The server is back to u1's seeded favourites, so this test's add and remove left nothing
		// behind.
		assertEquals(asList("bs0003", "bs0010", "bs9001"), bikes.favoriteStations("u1"));
		// No sync ran in this test, and the singletons are dropped after each test, so the manager
		// holds only what this test added and removed: none.
		assertEquals(0, BicycleFavoriteManager.getInstance().getFavorites().size());
	}
}
