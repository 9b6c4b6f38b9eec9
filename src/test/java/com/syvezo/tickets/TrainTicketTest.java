/*
 * Exercises the train screens against a stub HTTPS host whose request log the tests read. The
 * station picker downloads the station list and filters it by name or pinyin initials. The query
 * screen searches with the picked stations and date. The ticket list then shows trains, their
 * fares in a dialog and a train's stops. Other tests check that the station list is fetched only
 * once across picker instances and that unchecking a train class filters the results. Server
 * answers are awaited through the progress dialog.
 */
package com.syvezo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.syvezo.stubs.TicketHttpsHost;
import com.syvezo.train.R;
import com.syvezo.train.TrainActivity;
import com.syvezo.train.TrainDetailActivity;
import com.syvezo.train.TrainStation;
import com.syvezo.train.TrainStationInputActivity;
import com.syvezo.train.TrainTicketActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TrainTicketTest extends TicketTestSupport {

	/**
	 * Types into the search box and idles the main looper so filtering has run before the name
	 * column is read.
	 */
	private static List<String> search(TrainStationInputActivity input, String text) {
		((EditText) input.findViewById(R.id.search_edit)).setText(text);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		return column((ListView) input.findViewById(R.id.result_list), R.id.name);
	}

	/**
	 * Builds a station to hand back as a picker result through choose, skipping the station list.
	 */
	private static TrainStation station(String name, String code) {
		TrainStation s = new TrainStation();
		s.setStationName(name);
		s.setStationCode(code);
		return s;
	}

	@Test
	public void pickStationsSearchFaresStopsAndDays() {
		TrainActivity query = Robolectric.buildActivity(TrainActivity.class).setup().get();
		query.findViewById(R.id.train_org_place).performClick();
		TrainStationInputActivity input = opened(query, TrainStationInputActivity.class);
		// The picker first downloads the station list, so the search waits for that answer.
		answered();
		assertEquals(Arrays.asList("济南西"), search(input, "jnx"));
		pick(query, input, (ListView) input.findViewById(R.id.result_list), 0);
		query.findViewById(R.id.train_dest_place).performClick();
		input = opened(query, TrainStationInputActivity.class);
		assertEquals(Arrays.asList("曲阜东"), search(input, "曲阜"));
		pick(query, input, (ListView) input.findViewById(R.id.result_list), 0);
		pickDate(query.findViewById(R.id.train_depart_date), 1);
		assertEquals("明天", text(query, R.id.day));

		query.findViewById(R.id.train_search_btn).performClick();
		TrainTicketActivity tickets = opened(query, TrainTicketActivity.class);
		answered();
		ListView list = (ListView) tickets.findViewById(R.id.train_list);
		assertEquals(Arrays.asList("C6023", "G101", "D335"), column(list, R.id.train_number));
		assertEquals("共3个车次", text(tickets, R.id.train_route_num));

		// fares of G101 between its 3rd and 4th stops (129 km)
		list.getAdapter().getView(1, null, list).findViewById(R.id.ticket_info).performClick();
		answered();
		// The fares dialog lists each seat class with its price, one per line.
		AlertDialog fares = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("火车票价", shadowOf(fares).getTitle().toString());
		assertEquals("商务座: ¥200.0\n一等座: ¥100.5\n二等座: ¥60.5", shadowOf(fares).getMessage().toString());

		// Tapping the row itself loads the train's stops before opening the detail screen, hence
		// the wait before looking for the started activity.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		answered();
		TrainDetailActivity detail = opened(tickets, TrainDetailActivity.class);
		assertEquals("G101", text(detail, R.id.train_detail_title));
		assertEquals(Arrays.asList("北京南", "天津南", "济南西", "曲阜东", "南京南", "上海虹桥"),
				column((ListView) detail.findViewById(R.id.train_stop_list), R.id.station_name));

		tickets.queryTrainTicketNextDay(null);
		answered();
		assertEquals(3, list.getAdapter().getCount());
		// After stepping a day forward, the last request sent to the host is a fresh ticket query.
		assertTrue(TicketHttpsHost.log.get(TicketHttpsHost.log.size() - 1).startsWith("/otn/lcxxcx/query"));
	}

	@Test
	public void stationListIsFetchedOnceAndFilteredByNameOrPinyin() {
		TrainStationInputActivity input = Robolectric.buildActivity(TrainStationInputActivity.class).setup().get();
		answered();
		// The initials "jn" match three stations, while the Chinese prefix matches only the two
		// names that begin with it.
		assertEquals(Arrays.asList("济南", "济南西", "济宁"), search(input, "jn"));
		assertEquals(Arrays.asList("济南", "济南西"), search(input, "济南"));
		assertEquals(Collections.emptyList(), search(input, ""));
		// A second picker reuses the list the first one fetched. No answer is awaited, and the log
		// shows a single download.
		input = Robolectric.buildActivity(TrainStationInputActivity.class).setup().get();
		assertEquals(Arrays.asList("南京南"), search(input, "njn"));
		assertEquals(1, Collections.frequency(TicketHttpsHost.log, "/otn/resources/js/framework/station_name.js"));
	}

	@Test
	public void onlyTheCheckedTrainClassesAreListed() {
		TrainActivity query = Robolectric.buildActivity(TrainActivity.class).setup().get();
		choose(query, query.findViewById(R.id.train_org_place), "station", station("济南西", "JGK"));
		choose(query, query.findViewById(R.id.train_dest_place), "station", station("曲阜东", "QAK"));
		((CheckBox) query.findViewById(R.id.cb_gc)).setChecked(false);
		query.findViewById(R.id.train_search_btn).performClick();
		TrainTicketActivity tickets = opened(query, TrainTicketActivity.class);
		answered();
		assertEquals(Arrays.asList("D335"), column((ListView) tickets.findViewById(R.id.train_list), R.id.train_number));
	}
}
