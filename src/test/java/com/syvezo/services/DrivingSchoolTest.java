/*
 * Follows the driving school screens. It opens the first district's two schools, including one
 * with no online sign-up that answers with a toast. It checks another school's route, phone and
 * sign-up intents, and its ratings page with a new rating and a reload. The login, click and text
 * helpers come from CarRepairTest.
 */
package com.syvezo.services;

import static com.syvezo.services.CarRepairTest.click;
import static com.syvezo.services.CarRepairTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.drivingschool.DrivingSchoolActivity;
import com.syvezo.drivingschool.DrivingSchoolDetailActivity;
import com.syvezo.drivingschool.DrivingSchoolRateActivity;
import com.syvezo.drivingschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DrivingSchoolTest extends ServicesTestCase {

	@Test
	public void schoolsOfAnAreaThenDetailThenRating() throws Exception {
		CarRepairTest.logIn("u2001");
		DrivingSchoolActivity list = Robolectric.buildActivity(DrivingSchoolActivity.class).setup().get();
		ListView schools = (ListView) list.findViewById(R.id.list_driving_school);
		// The list opens on the first district, 任城区, which holds two schools.
		waitFor("任城区's schools", () -> schools.getAdapter().getCount() == 2);

		// The second row is the school without a sign-up address, so its enroll button shows a
		// toast and starts nothing.
		shadowOf(schools).performItemClick(1);
		DrivingSchoolDetailActivity noWebsite = Robolectric.buildActivity(DrivingSchoolDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("济宁通运驾校", text(noWebsite, R.id.tv_driving_school_name));
		noWebsite.findViewById(R.id.back_enroll_driving).performClick();
		assertEquals("不支持在线报名", ShadowToast.getTextOfLatestToast());

		shadowOf(schools).performItemClick(0);
		DrivingSchoolDetailActivity detail = Robolectric.buildActivity(DrivingSchoolDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		// This screen names the start 当前位置, where the car repair detail uses 我的位置.
		assertEquals("当前位置", click(detail, R.id.back_route).getStringExtra("start_name"));
		assertEquals("tel:05372350001", click(detail, R.id.layout_signup_phone).getDataString());
		assertEquals("tel:05372350009", click(detail, R.id.layout_complaint_phone).getDataString());
		// With a sign-up address, the same enroll button opens it through a VIEW intent.
		Intent signUp = click(detail, R.id.back_enroll_driving);
		assertEquals(Intent.ACTION_VIEW, signUp.getAction());
		assertEquals("http://jiaxiao.example/anda/signup", signUp.getDataString());

		DrivingSchoolRateActivity rate = Robolectric.buildActivity(DrivingSchoolRateActivity.class,
				click(detail, R.id.back_driving_settings)).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) rate.findViewById(R.id.driving_school_rate_feed);
		ListView rates = pull.getRefreshableView();
		// Two ratings plus the two rows the pull list adds, with index 1 the newest. The date is
		// read from R.id.date here, and the comment from R.id.comment after the reload.
		waitFor("the ratings", () -> rates.getAdapter().getCount() == 2 + 2);
		assertEquals("2026-04-02 16:45:00", text(rates.getAdapter().getView(1, null, rates), R.id.date));

		((RatingBar) rate.findViewById(R.id.rb_driving_school)).setRating(3);
		((EditText) rate.findViewById(R.id.et_driving_school_rate)).setText("场地不错");
		rate.findViewById(R.id.btn_driving_school_rate).performClick();
		// Waits on the toast's text, not just any toast, because the earlier 不支持在线报名 toast is
		// still the latest one until the answer arrives.
		waitFor("the answer", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
		pull.pull();
		// The reload brings the new rating in at the top of three.
		waitFor("the reload", () -> rates.getAdapter().getCount() == 3 + 2);
		assertEquals("场地不错", text(rates.getAdapter().getView(1, null, rates), R.id.comment));
	}
}
