/*
 * Tests favourite lines for the logged-in user "u1" against the server's bus and user routes. A
 * favourite is made from the marked stations of an open line through BusFavoriteSettingActivity.
 * The test checks what the server receives and that the favourites tab lists it and reopens the
 * line with its marks. Other tests check the form's order and name rules, and
 * UpdateBusDataService's sync replacing the stored favourites of the area while a failed fetch
 * keeps them. The last test deletes two favourites with one request.
 */
package com.syvezo.bus.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.UserBusTestCase;
import com.syvezo.bus.activity.BusActivity;
import com.syvezo.bus.activity.BusFavoriteSettingActivity;
import com.syvezo.bus.activity.BusLineDetailActivity;
import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.service.UpdateBusDataService;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.utils.DatabaseHelper;
import com.syvezo.common.views.WheelPopup;
import com.syvezo.stubs.BusRoutes;
import com.syvezo.stubs.UserRoutes;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Favourite lines: made from the line detail, listed in the favourites tab, synced after login, deleted. */
public class BusFavoriteTest extends UserBusTestCase {

	/**
	 * This is the singleton whose current line, targets and favourites the activities share with
	 * the test.
	 */
	private final BusDataManager buses = BusDataManager.getInstance();

	@Test
	public void aLineIsFavouritedWithItsStationsAndOpensFromTheTabMarked() {
		login("zhangsan", "secret1");
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// The favourites tab is read through its fragment's view, and it starts empty after login.
		View tab = bus.getSupportFragmentManager().findFragmentById(R.id.bus_store_fragment).getView();
		ListView list = tab.findViewById(R.id.bus_favorite_list);
		assertEquals(0, list.getAdapter().getCount());

		openLine("1-0");
		// The marks at 1 and 3 become the form's boarding station 太白楼 and its alighting station
		// 人民医院.
		buses.getTargets().addAll(Arrays.asList(1, 3));
		BusLineDetailActivity detail = Robolectric.buildActivity(BusLineDetailActivity.class).setup().get();
		detail.findViewById(R.id.bus_line_favorite_btn).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		BusFavoriteSettingActivity setting = Robolectric.buildActivity(BusFavoriteSettingActivity.class, intent).setup().get();
		TextView on = setting.findViewById(R.id.get_on_station);
		TextView off = setting.findViewById(R.id.get_off_station);
		assertEquals("太白楼", on.getText().toString());
		assertEquals("人民医院", off.getText().toString());
		// the alighting station one further on the wheel
		off.performClick();
		// The wheel popup is a private field, reached by reflection.
		WheelPopup popup = ReflectionHelpers.getField(setting, "wheelDialog");
		assertTrue(popup.isShowing());
		((WheelView) popup.getContentView().findViewById(R.id.wheel)).scroll(1);
		assertEquals("市政府", off.getText().toString());
		((TextView) setting.findViewById(R.id.bus_favorite_name)).setText("shangban");
		// The save button is found by its text, since the test does not look it up by id.
		clickText(setting.getWindow().getDecorView(), "保存");
		waitFor("the favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

		// The server's favourite list gains the new entry at its end.
		JsonObject made = BusRoutes.current.favorites.get(BusRoutes.current.favorites.size() - 1);
		// The request carries the user, the name, the line and the two station ids. Indices 1 and
		// 4 are sent as S2-0 and S5-0.
		assertEquals("u1 shangban 1-0 S2-0 S5-0", made.get("userId").getAsString() + " " + made.get("favoriteTag").getAsString()
				+ " " + made.get("buslineId").getAsString() + " " + made.get("getOnStationId").getAsString() + " "
				+ made.get("getOffStationId").getAsString());
		// the tab lists it at once
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("shangban", ((TextView) row.findViewById(R.id.bus_favorite_name)).getText().toString());
		assertEquals("上车站：太白楼", ((TextView) row.findViewById(R.id.get_on_station)).getText().toString());
		assertEquals("下车站：市政府", ((TextView) row.findViewById(R.id.get_off_station)).getText().toString());

		// Clearing the line and the marks shows that opening the favourite restores both.
		buses.setCurrentLine(null);
		buses.clearMarkedStations();
		shadowOf(list).performItemClick(0);
		Intent open = shadowOf(bus).getNextStartedActivity();
		assertEquals(BusLineDetailActivity.class.getName(), open.getComponent().getClassName());
		// The detail is told it was opened from a favourite.
		assertTrue(open.getBooleanExtra("favorite", false));
		assertEquals("1-0", buses.getCurrentLine().getId());
		// The marks are the favourite's stations, 1 and 4.
		assertEquals(Arrays.asList(1, 4), buses.getTargets());
	}

	@Test
	public void theStationsMustBeInOrderAndTheNamePlain() {
		login("zhangsan", "secret1");
		openLine("2-0");
		// The boarding station 2 comes after the alighting station 1, so saving is refused with an
		// order message.
		buses.getTargets().addAll(Arrays.asList(2, 1));
		BusFavoriteSettingActivity setting = Robolectric.buildActivity(BusFavoriteSettingActivity.class).setup().get();
		TextView name = setting.findViewById(R.id.bus_favorite_name);
		name.setText("school");
		clickText(setting.getWindow().getDecorView(), "保存");
		assertEquals("下车站必须在上车站之后", ShadowToast.getTextOfLatestToast());
		// With a space in the name, saving puts an error on the name field.
		name.setText("to school");
		buses.getTargets().clear();
		clickText(setting.getWindow().getDecorView(), "保存");
		assertNotNull(name.getError());
		// Neither refused save sent a POST to the server's favourites.
		assertTrue(server.log.stream().noneMatch(request -> request.startsWith("POST") && request.contains("busFavorites")));
	}

	@Test
	public void syncReplacesTheUsersFavouritesOfTheArea() {
		login("zhangsan", "secret1");
		// a favourite the server no longer has, and one of another area
		buses.saveFavorite(stored("F9", 370800, "1-0"));
		buses.saveFavorite(stored("J1", 370100, "1-1"));

		// This call only starts the service. The started intent is then pulled from the
		// application, and the service is built from it.
		UpdateBusDataService.startUserUpdate(WaybookApp.getInstance());
		Intent update = shadowOf((Application) WaybookApp.getInstance()).getNextStartedService();
		UpdateBusDataService service = Robolectric.buildService(UpdateBusDataService.class, update).create().get();
		// onHandleIntent is called directly through reflection, so the sync runs at once on this
		// thread.
		ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, update));

		List<String> got = new ArrayList<>();
		for (BusFavorite favorite : buses.getFavorites()) {
			got.add(favorite.getId() + " " + favorite.getBusLine().getLineName() + " " + favorite.getGetOnStationNum() + "-"
					+ favorite.getGetOffStationNum());
		}
		// Sorting makes the comparison independent of the order in which favourites are stored.
		got.sort(null);
		// The server's F1 and F2 replace F9, each with its line name and station numbers.
		assertEquals(Arrays.asList("F1 1路 1-4", "F2 11路 1-3"), got);
		RuntimeExceptionDao<BusFavorite, String> stored = DatabaseHelper.getInstance().getRuntimeExceptionDao(BusFavorite.class);
		// The favourite of the other area is kept in the database, even though it is not listed.
		assertNotNull(stored.queryForId("J1"));

		// a fetch that fails, here for a user the server no longer knows, keeps what is stored
		UserRoutes.current.users.clear();
		ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, update));
		// After the failure the two synced favourites remain.
		assertEquals(2, buses.getFavorites().size());
	}

	@Test
	public void severalFavouritesAreDeletedAtOnce() {
		login("zhangsan", "secret1");
		// The user's favourites of the area are synced first, so the tab lists two.
		BusDataManager.getInstance().syncFavorites();
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		View tab = bus.getSupportFragmentManager().findFragmentById(R.id.bus_store_fragment).getView();
		ListView list = tab.findViewById(R.id.bus_favorite_list);
		assertEquals(2, list.getAdapter().getCount());

		// Edit mode shows a selection box on each row, and both rows are selected here.
		tab.findViewById(R.id.bus_store_edit_btn).performClick();
		for (int i = 0; i < 2; i++) {
			list.getAdapter().getView(i, null, list).findViewById(R.id.selected).performClick();
		}
		// The delete bar is a private popup of the favourites fragment, reached by reflection.
		PopupWindow bar = ReflectionHelpers.getField(bus.getSupportFragmentManager().findFragmentById(R.id.bus_store_fragment), "deletePopup");
		bar.getContentView().findViewById(R.id.bus_favorite_delete_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the dialog confirms the deletion.
		shadowOf(confirm).clickOnItem(0);
		waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(0, list.getAdapter().getCount());
		assertEquals("编辑", ((TextView) tab.findViewById(R.id.bus_store_edit_btn)).getText().toString());
		// Both favourites are removed by a single deleteMultiple request.
		assertEquals(1, server.log.stream().filter(request -> request.endsWith("busFavorites/deleteMultiple")).count());
		// the server keeps only the user's favourite of the other area
		List<String> left = new ArrayList<>();
		BusRoutes.current.favorites.forEach(f -> left.add(f.get("id").getAsString()));
		// Only F3 and F4 stay on the server.
		assertEquals(Arrays.asList("F3", "F4"), left);
	}

	private BusFavorite stored(String id, int area, String lineId) {
		BusFavorite favorite = new BusFavorite("old", "u1", lineId, "S1-0", "S2-0", area);
		favorite.setId(id);
		// openLine fetches the full line for the favourite. It also makes that line current and
		// clears the marks.
		favorite.setBusLine(openLine(lineId));
		return favorite;
	}
}
