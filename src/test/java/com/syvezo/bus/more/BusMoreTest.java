/*
 * Robolectric tests drive the more tab of the bus screen against the stubbed server state in
 * BusRoutes.current. They cover four flows: bulletins page and refresh, proposals open with or
 * without their replies and take a new one, a complaint is sent for the line on display, and
 * without a login both kinds of submission are refused. Nothing is launched by itself here, so
 * each step reads the intent a click queued and builds the next activity from it with
 * Robolectric.buildActivity. Server answers arrive asynchronously, so checks wait through waitFor.
 * The rows() and title() helpers keep list positions apart from the pull-to-refresh header and
 * footer views.
 */
package com.syvezo.bus.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.bus.R;
import com.syvezo.bus.UserBusTestCase;
import com.syvezo.bus.activity.BusActivity;
import com.syvezo.bus.activity.BusBulletinActivity;
import com.syvezo.bus.activity.BusBulletinDetailActivity;
import com.syvezo.bus.activity.BusComplaintEditActivity;
import com.syvezo.bus.activity.BusLineDetailActivity;
import com.syvezo.bus.activity.BusProposalActivity;
import com.syvezo.bus.activity.BusProposalDetailActivity;
import com.syvezo.bus.activity.BusProposalEditActivity;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.stubs.BusRoutes;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The more tab's bulletins and proposals, and the complaint about a line. */
public class BusMoreTest extends UserBusTestCase {

	@Test
	public void bulletinsArePagedByTwentyRefreshedAndOpened() {
		// open() clicks the bulletin entry and builds that screen from the queued intent; the list
		// under test is the inner ListView of the pull-to-refresh wrapper.
		BusBulletinActivity bulletins = open(R.id.bus_bulletin_btn, BusBulletinActivity.class);
		PullToRefreshListView pull = bulletins.findViewById(R.id.bus_bulletin_list);
		ListView list = pull.getRefreshableView();
		// The first request yields one page of 20; rows() leaves out header and footer views, so
		// the count is bulletins only.
		waitFor("the first page", () -> rows(list) == 20);
		assertEquals("1路增加班次公告（第23期）", title(list, 0, R.id.bus_bulletin_title));
		assertEquals("济宁市公交公司", title(list, 0, R.id.bus_bulletin_publish_info));
		// the footer loads the rest of the area's 23
		View more = list.findViewById(R.id.more_id);
		more.performClick();
		waitFor("the next page", () -> rows(list) == 23);
		// Once all 23 are shown there is nothing left to load, so the more footer is taken off the
		// list.
		assertNull(list.findViewById(R.id.more_id));
		// A pull reloads from the first page, so the list drops back to 20 and the footer returns;
		// the wait also needs the spinner to stop so the checks after it do not race the refresh.
		pull.pull();
		waitFor("the refresh", () -> rows(list) == 20 && !pull.isRefreshing());
		assertTrue(list.findViewById(R.id.more_id) != null);

		// Item clicks take raw list positions, so the header count is added to reach the third
		// bulletin row.
		shadowOf(list).performItemClick(list.getHeaderViewsCount() + 2);
		// The detail screen is built from the intent the click queued, which must carry the chosen
		// bulletin for its title and content to match.
		Intent detail = shadowOf(bulletins).getNextStartedActivity();
		Activity shown = Robolectric.buildActivity(BusBulletinDetailActivity.class, detail).setup().get();
		assertEquals("11路延长运营时间公告（第21期）", text(shown, R.id.bus_bulletin_title));
		assertEquals("因道路施工，11路自2014年3月21日起延长运营时间，请乘客留意。", text(shown, R.id.bus_bulletin_content));
	}

	@Test
	public void proposalsListTheirRepliesAndANewOneIsAdded() {
		// A login comes first, because without a user the proposal entry only shows a toast, as
		// the last test checks.
		login("zhangsan", "secret1");
		BusProposalActivity proposals = open(R.id.bus_proposal_btn, BusProposalActivity.class);
		ListView list = ((PullToRefreshListView) proposals.findViewById(R.id.bus_proposal_list)).getRefreshableView();
		// The stub holds two proposals for this area.
		waitFor("the proposals", () -> rows(list) == 2);
		assertEquals("太白楼站加装雨棚", title(list, 0, R.id.bus_proposal_title));

		// an answered one opens with its replies, another one at once
		shadowOf(list).performItemClick(2);
		// Position 2 is a raw list position, headers included; this answered proposal's detail
		// screen is started only after its replies come back, hence the wait instead of reading
		// the intent at once.
		waitFor("the replies", () -> shadowOf(proposals).peekNextStartedActivity() != null);
		Intent answered = shadowOf(proposals).getNextStartedActivity();
		// The replies travel to the detail screen as a serializable list under the reply extra;
		// this proposal has two.
		assertEquals(2, ((List<?>) answered.getSerializableExtra("reply")).size());
		Activity detail = Robolectric.buildActivity(BusProposalDetailActivity.class, answered).setup().get();
		LinearLayout layout = detail.findViewById(R.id.bus_proposal_layout);
		// The reply text is read from the layout's last child, so any view added after the replies
		// would break this check.
		assertEquals("自3月1日起1路增开5:40早班车。",
				((TextView) layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.bus_proposal_reply_content)).getText().toString());
		// The unanswered proposal opens with no wait, so its intent is read straight away and
		// carries no reply extra.
		shadowOf(list).performItemClick(1);
		assertNull(shadowOf(proposals).getNextStartedActivity().getSerializableExtra("reply"));

		clickText(proposals.getWindow().getDecorView(), "写建议");
		// The queued intent is kept as write so the edit screen's result can be handed back later
		// against the same request.
		Intent write = shadowOf(proposals).getNextStartedActivity();
		BusProposalEditActivity edit = Robolectric.buildActivity(BusProposalEditActivity.class, write).setup().get();
		((TextView) edit.findViewById(R.id.bus_proposal_title)).setText("增加夜班车");
		clickText(edit.getWindow().getDecorView(), "提交");
		// Submitting with a title but no content is refused on the spot by an error on the content
		// field.
		assertTrue(((TextView) edit.findViewById(R.id.bus_proposal_content)).getError() != null);
		((TextView) edit.findViewById(R.id.bus_proposal_content)).setText("希望1路开通夜班车。");
		clickText(edit.getWindow().getDecorView(), "提交");
		// The wait ends when the edit screen finishes after the accepted submit.
		waitFor("the proposal", edit::isFinishing);
		// Results are not delivered between activities here, so the edit screen's result intent is
		// passed to the list by hand; the new proposal then shows as row 0 of 3.
		shadowOf(proposals).receiveResult(write, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		assertEquals(3, rows(list));
		assertEquals("增加夜班车", title(list, 0, R.id.bus_proposal_title));
		// The last stored proposal is the new one; joining its three fields into one string makes
		// a failure show all of them at once.
		JsonObject stored = BusRoutes.current.proposals.get(BusRoutes.current.proposals.size() - 1);
		assertEquals("zhangsan 370800 1", stored.get("proponent").getAsString() + " " + stored.get("area").getAsString() + " "
				+ stored.get("state").getAsString());
	}

	@Test
	public void aComplaintIsSentForTheLineShown() {
		login("zhangsan", "secret1");
		openLine("2-0");
		BusLineDetailActivity line = Robolectric.buildActivity(BusLineDetailActivity.class).setup().get();
		// The error button starts the complaint screen, whose intent is read and built like any
		// other.
		line.findViewById(R.id.bus_line_error_btn).performClick();
		Intent intent = shadowOf(line).getNextStartedActivity();
		BusComplaintEditActivity complaint = Robolectric.buildActivity(BusComplaintEditActivity.class, intent).setup().get();
		assertEquals("2路", text(complaint, R.id.bus_complaint_title));
		((TextView) complaint.findViewById(R.id.bus_complaint_content)).setText("洸河路站已迁到路北");
		clickText(complaint.getWindow().getDecorView(), "提交");
		waitFor("the complaint", complaint::isFinishing);
		// No complaint was sent before, so the first one stored is this one; it must carry the
		// shown line's id and the typed text.
		JsonObject sent = BusRoutes.current.complaints.get(0);
		assertEquals("2-0 洸河路站已迁到路北", sent.get("lineId").getAsString() + " " + sent.get("content").getAsString());
	}

	@Test
	public void proposalsAndComplaintsNeedALogin() {
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// Without a login the proposal entry only toasts and starts no screen.
		bus.getSupportFragmentManager().findFragmentById(R.id.bus_more_fragment).getView().findViewById(R.id.bus_proposal_btn).performClick();
		assertEquals("请先登录再提交建议", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bus).getNextStartedActivity());
		// nor does the server take one without a user
		BusDataManager.getInstance().createProposal("t", "c", result());
		// The wait polls result until the call's answer is set; here that answer is the
		// not-logged-in message.
		waitFor("the answer", () -> result != null);
		assertEquals("请先登录", result);

		openLine("1-0");
		BusComplaintEditActivity complaint = Robolectric.buildActivity(BusComplaintEditActivity.class).setup().get();
		((TextView) complaint.findViewById(R.id.bus_complaint_content)).setText("站名有误");
		clickText(complaint.getWindow().getDecorView(), "提交");
		assertEquals("用户没有登录，无法提交线路纠错信息", ShadowToast.getTextOfLatestToast());
		assertTrue(BusRoutes.current.complaints.isEmpty());
	}

	/** Opens the more tab and the screen behind one of its entries. */
	private <T extends Activity> T open(int entry, Class<T> screen) {
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// The entry buttons sit in the more fragment's view, found through the support fragment
		// manager.
		bus.getSupportFragmentManager().findFragmentById(R.id.bus_more_fragment).getView().findViewById(entry).performClick();
		Intent intent = shadowOf(bus).getNextStartedActivity();
		// Checking the target class first makes a wrong entry fail here rather than as a view or
		// cast error later.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static int rows(ListView list) {
		// The adapter's count includes header and footer views, so both are taken off; for
		// example, with one header and the more footer, an adapter count of 22 gives 20 rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A text of the row at this position of the list's own rows. */
	private static String title(ListView list, int row, int id) {
		// Shifts past the header views because the adapter counts them too; getView with no
		// convertView builds a fresh row to read.
		int at = row + list.getHeaderViewsCount();
		return ((TextView) list.getAdapter().getView(at, null, list).findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
