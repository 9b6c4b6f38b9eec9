/*
 * Walks the car repair screens as a logged-in user. It covers the first district's shop list, a
 * shop's detail with its route, contact and hotline intents, and the ratings page with a new
 * rating and a reload. The second test shows that a user who already rated a shop sees that rating
 * filled in and is refused a second one. The static helpers logIn, click and text are shared with
 * DrivingSchoolTest.
 */
package com.syvezo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.carrepair.CarRepair;
import com.syvezo.carrepair.CarRepairActivity;
import com.syvezo.carrepair.CarRepairDetailActivity;
import com.syvezo.carrepair.CarRepairRateActivity;
import com.syvezo.carrepair.R;
import com.syvezo.poi.DrivingRouteMapActivity;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CarRepairTest extends ServicesTestCase {

	@Test
	public void shopsOfAnAreaThenDetailThenRating() throws Exception {
		// Rating needs a login. This user can still rate the shop opened here, while u1001 in the
		// next test already has a rating for shop 1.
		logIn("u2001");
		CarRepairActivity list = Robolectric.buildActivity(CarRepairActivity.class).setup().get();
		ListView shops = (ListView) list.findViewById(R.id.listView);
		// the spinner's first district, 任城区, holds three of 济宁's five shops
		waitFor("任城区's shops", () -> shops.getAdapter().getCount() == 3);
		shadowOf(shops).performItemClick(0);
		CarRepairDetailActivity detail = Robolectric.buildActivity(CarRepairDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("济宁通达汽车维修有限公司", text(detail, R.id.tv_company_name));

		// The route starts from the current fix, whose BD-09 longitude ServicesTestCase gives as
		// FIX_LNG.
		Intent route = click(detail, R.id.ly_route);
		assertEquals(DrivingRouteMapActivity.class.getName(), route.getComponent().getClassName());
		assertEquals("我的位置", route.getStringExtra("start_name"));
		assertEquals(FIX_LNG, route.getDoubleExtra("start_lng", 0), 1e-9);
		// The rescue contact and the hotline both start tel: intents. The hotline is also checked
		// to be a DIAL action, which opens the dialler without placing the call.
		assertEquals("tel:13905370011", click(detail, R.id.ly_rescue_contact).getDataString());
		Intent hotline = click(detail, R.id.ly_rescue_phone);
		assertEquals(Intent.ACTION_DIAL, hotline.getAction());
		assertEquals("tel:05372211001", hotline.getDataString());

		CarRepairRateActivity rate = Robolectric.buildActivity(CarRepairRateActivity.class, click(detail, R.id.ly_rate))
				.setup().get();
		ListView rates = ((PullToRefreshListView) rate.findViewById(R.id.list_view)).getRefreshableView();
		// Two ratings plus two rows that the pull-to-refresh list adds. Position 0 is a header, so
		// index 1 is the newest rating.
		waitFor("the ratings", () -> rates.getAdapter().getCount() == 2 + 2);
		View newest = rates.getAdapter().getView(1, null, rates);
		// Going by the code, rate_item_name shows the comment text and rate_item_comment shows the
		// time.
		assertEquals("修得快，价格公道", text(newest, R.id.rate_item_name));
		assertEquals("2026-03-01 14:05:00", text(newest, R.id.rate_item_comment));

		((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(5);
		((EditText) rate.findViewById(R.id.comment_input)).setText("服务周到");
		// A successful submit leaves the button unclickable.
		rate.findViewById(R.id.submit_btn).performClick();
		waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertFalse(rate.findViewById(R.id.submit_btn).isClickable());
		((PullToRefreshListView) rate.findViewById(R.id.list_view)).pull();
		waitFor("the reload", () -> rates.getAdapter().getCount() == 3 + 2);
		assertEquals("服务周到", text(rates.getAdapter().getView(1, null, rates), R.id.rate_item_name));
	}

	@Test
	public void aUserRatesAShopOnce() throws Exception {
		logIn("u1001");
		// A bare shop carrying only id 1 is enough for the rate screen to load that shop's
		// ratings.
		CarRepair shop = new CarRepair();
		shop.setId(1);
		CarRepairRateActivity rate = Robolectric.buildActivity(CarRepairRateActivity.class,
				new Intent().putExtra("item", shop)).setup().get();
		View submit = rate.findViewById(R.id.submit_btn);
		// On opening, the screen finds this user's earlier rating: four stars and a comment fill
		// the inputs and submit is disabled.
		waitFor("the user's own rating", () -> !submit.isClickable());
		assertEquals(4f, ((RatingBar) rate.findViewById(R.id.rating_bar)).getRating(), 0);
		assertEquals("修得快，价格公道", ((EditText) rate.findViewById(R.id.comment_input)).getText().toString());
		// sent anyway, the server keeps the first
		submit.performClick();
		waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
		assertEquals("您已经评价过了", ShadowToast.getTextOfLatestToast());
	}

	/** A logged-in user, as the login screen leaves one. */
	static void logIn(String userId) throws Exception {
		UserInfo user = new UserInfo();
		user.setId(userId);
		user.setUserName(userId);
		Method saveLogin = UserManager.class.getDeclaredMethod("saveLogin", UserInfo.class, String.class);
		saveLogin.setAccessible(true);
		saveLogin.invoke(UserManager.getInstance(), user, "secret");
		assertTrue(UserManager.getInstance().isLoggedIn());
	}

	/** Clicks the view and returns the intent it started. */
	static Intent click(Activity activity, int id) {
		// Returns null if the click started no activity.
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Reads a TextView's text by id from an activity. The View overload below does the same inside
	 * an adapter-built row.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
