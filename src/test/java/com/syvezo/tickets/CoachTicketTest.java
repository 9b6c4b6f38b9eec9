/*
 * Drives the coach screens end to end under Robolectric. The query screen opens the station
 * picker, and the searched and tapped station flows back into the destination field. A date is
 * then picked, and the search opens the ticket list. The list is stepped a day forward and back
 * while the test checks the request path logged by the stub server and the refusal of a past date.
 * A second test checks that searching with no origin set is refused. Each test first waits, in its
 * @Before hook, for the region's servers.
 */
package com.syvezo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.syvezo.coach.CoachQueryActivity;
import com.syvezo.coach.CoachStation;
import com.syvezo.coach.CoachStationInputActivity;
import com.syvezo.coach.CoachTicketActivity;
import com.syvezo.coach.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CoachTicketTest extends TicketTestSupport {
	/** The coach server's address comes with the region's functions. */
	@Before
	public void loadRegion() {
		awaitRegionServers();
	}

	/**
	 * Builds the query screen with a fixed origin passed as the "org" extra, so only the
	 * destination still has to be picked.
	 */
	private CoachQueryActivity query() {
		CoachStation org = new CoachStation();
		org.setStationId("济宁");
		org.setStationName("济宁");
		return Robolectric.buildActivity(CoachQueryActivity.class,
				new Intent().putExtra("org", org)).setup().get();
	}

	@Test
	public void pickStationAndDateThenSearchAndStepDays() {
		CoachQueryActivity query = query();
		query.findViewById(R.id.coach_dest_place).performClick();
		CoachStationInputActivity input = opened(query, CoachStationInputActivity.class);
		((EditText) input.findViewById(R.id.search_edit)).setText("济南");
		ListView stations = (ListView) input.findViewById(R.id.result_list);
		// Station results arrive asynchronously, so the test polls until both matches are listed
		// before reading names.
		waitFor("stations", () -> stations.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("济南长途汽车总站", "济南燕山汽车站"), column(stations, R.id.name));
		pick(query, input, stations, 0);
		assertEquals("济南长途汽车总站", text(query, R.id.coach_dest_place));

		pickDate(query.findViewById(R.id.coach_depart_date), 1);
		assertEquals("明天", text(query, R.id.day));
		query.findViewById(R.id.coach_search_btn).performClick();
		CoachTicketActivity tickets = opened(query, CoachTicketActivity.class);
		assertEquals("济宁-济南长途汽车总站", text(tickets, R.id.coach_route_name));
		ListView list = (ListView) tickets.findViewById(R.id.coach_list);
		waitFor("buses", () -> list.getAdapter().getCount() == 3);
		assertEquals(Arrays.asList("06:30", "08:00", "13:30"), column(list, R.id.start_time));
		assertEquals("济宁汽车总站", column(list, R.id.org_station).get(0));

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, 2);
		// After the picker the date is tomorrow, so one step forward reaches today plus two. Both
		// the day label and the ticket request path should carry that date, with the origin id
		// percent-encoded in the path.
		tickets.queryCoachNextDay(null);
		assertEquals(format.format(day.getTime()), text(tickets, R.id.coach_day));
		answered();
		assertTrue(server.log.contains("GET /server-ue2/rest/coach/tickets/%E6%B5%8E%E5%AE%81/370100001/" + format.format(day.getTime())));
		assertEquals(3, list.getAdapter().getCount());
		// Three steps back from today plus two go to tomorrow, then today, then yesterday. The
		// last step is refused with a toast and leaves the list empty.
		for (int i = 0; i < 3; i++) {
			tickets.queryCoachPreDay(null);
			answered();
		}
		// yesterday is refused
		assertEquals("发车日期不能早于今天", ShadowToast.getTextOfLatestToast());
		assertTrue(list.getAdapter().isEmpty());
	}

	@Test
	public void searchButtonWantsBothStations() {
		// Built without an "org" extra, so no origin is set when search is clicked.
		CoachQueryActivity query = Robolectric.buildActivity(CoachQueryActivity.class).setup().get();
		query.findViewById(R.id.coach_search_btn).performClick();
		assertEquals("请选择出发站", ShadowToast.getTextOfLatestToast());
	}
}
