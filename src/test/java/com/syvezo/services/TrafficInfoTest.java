/*
 * Covers the traffic notice screens. The list pages twenty at a time with a "more" row and
 * pull-to-refresh, a notice's detail shows its picture, and a pager shows all of its pictures. The
 * second test asks for a page past the last notice and checks that it is empty yet still reports
 * the total. served() scans the test server's request log to confirm a picture was actually
 * requested.
 */
package com.syvezo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.trafficinfo.R;
import com.syvezo.trafficinfo.TrafficInfoActivity;
import com.syvezo.trafficinfo.TrafficInfoApi;
import com.syvezo.trafficinfo.TrafficInfoDetailActivity;
import com.syvezo.trafficinfo.TrafficInfoPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TrafficInfoTest extends ServicesTestCase {

	@Test
	public void noticesPageByTwentyAndOpenWithTheirPictures() {
		TrafficInfoActivity list = Robolectric.buildActivity(TrafficInfoActivity.class).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.traffic_list);
		ListView listView = pull.getRefreshableView();
		// More than the two fixed rows means the first page has arrived.
		waitFor("the first page", () -> listView.getAdapter().getCount() > 2);
		// 20 notices of 济宁 (25 in all), the pull label's header, the list's own footer and "more"
		assertEquals(20 + 3, listView.getAdapter().getCount());
		TextView more = (TextView) list.findViewById(R.id.more_id);
		// The remaining five arrive and the "more" row goes, leaving 25 plus the header and one
		// footer.
		more.performClick();
		waitFor("the rest", () -> listView.getAdapter().getCount() == 25 + 2);
		assertEquals(1, listView.getFooterViewsCount());

		// A pull reloads from the first page, so the count drops back to twenty plus the three
		// extra rows.
		pull.pull();
		waitFor("the reload", () -> listView.getAdapter().getCount() == 20 + 3);

		// the newest notice comes first and has two pictures
		shadowOf(listView).performItemClick(1);
		Intent opened = shadowOf(list).getNextStartedActivity();
		// Position 1 is the first notice after the header at 0, and its id travels as infoid.
		assertEquals("tn01", opened.getStringExtra("infoid"));
		TrafficInfoDetailActivity detail = Robolectric.buildActivity(TrafficInfoDetailActivity.class, opened).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.trafficinfo_title);
		// The title fills only after the detail request answers, so the test waits for non-empty
		// text.
		waitFor("the notice", () -> title.getText().length() > 0);
		assertEquals("关于红星路施工的通告", title.getText().toString());
		assertEquals("2026-05-28 08:00", ((TextView) detail.findViewById(R.id.trafficinfo_update_time)).getText().toString());
		ImageView picture = (ImageView) detail.findViewById(R.id.trafficinfo_picture);
		assertEquals(View.VISIBLE, picture.getVisibility());
		// Checks that the first picture was requested from the server, not only that the view is
		// shown.
		waitFor("the picture to be fetched", () -> served("/trafficinfo/files/tn01_1.png"));

		picture.performClick();
		Intent pictures = shadowOf(detail).getNextStartedActivity();
		// All picture addresses go to the pager as the pics array, in order.
		String[] urls = pictures.getStringArrayExtra("pics");
		assertEquals(2, urls.length);
		assertTrue(urls[1].endsWith("/trafficinfo/files/tn01_2.png"));
		TrafficInfoPictureActivity pager = Robolectric.buildActivity(TrafficInfoPictureActivity.class, pictures).setup().get();
		assertEquals(2, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void aPagePastTheEndIsEmptyAndKeepsTheTotal() {
		Answer answer = new Answer();
		// These arguments ask for a page lying beyond the 25 notices.
		TrafficInfoApi.queryTrafficInfos(40, 20, answer);
		waitFor("the page", () -> answer.done);
		assertNull(answer.message);
		PagedResponse<?> page = (PagedResponse<?>) answer.result;
		assertEquals(0, page.getResult().size());
		assertEquals(25L, (long) page.getPageParam().getTotalNum());
	}

	private boolean served(String path) {
		// Synchronizes on the log while iterating, so the scan does not race with entries being
		// added. Returns true if any line ends with the path.
		synchronized (server.log) {
			for (String line : server.log) {
				if (line.endsWith(path)) {
					return true;
				}
			}
		}
		return false;
	}
}
