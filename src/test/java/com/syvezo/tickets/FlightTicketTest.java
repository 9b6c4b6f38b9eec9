/*
 * Covers the flight screens. Origin and destination cities are picked from a searchable city list,
 * a date is picked, and the resulting flight list is read, including one row's fields and the
 * airline logo fetched from the stub server. Other tests check how city search matches names and
 * pinyin letters, that a failed search only shows the failure toast, and how the date popup labels
 * the chosen day. Search results are read after idling the main looper. Server answers are awaited
 * by watching the progress dialog close.
 */
package com.syvezo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvezo.flight.City;
import com.syvezo.flight.FlightActivity;
import com.syvezo.flight.FlightCityInputActivity;
import com.syvezo.flight.FlightTicketActivity;
import com.syvezo.flight.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class FlightTicketTest extends TicketTestSupport {

	/**
	 * Types into the search box and idles the main looper so the filter has run before the name
	 * column is read.
	 */
	private static List<String> search(FlightCityInputActivity input, String text) {
		((EditText) input.findViewById(R.id.search_edit)).setText(text);
		ShadowLooper.idleMainLooper();
		return column((ListView) input.findViewById(R.id.result_list), R.id.name);
	}

	/**
	 * Builds a city to pass straight in an intent, skipping the picker screen.
	 */
	private static City city(String name, String code) {
		City c = new City();
		c.setName(name);
		c.setCode(code);
		return c;
	}

	@Test
	public void pickCitiesSearchWithLogosAndStepDays() {
		FlightActivity query = Robolectric.buildActivity(FlightActivity.class).setup().get();
		query.findViewById(R.id.flight_org_place).performClick();
		FlightCityInputActivity input = opened(query, FlightCityInputActivity.class);
		assertEquals(Arrays.asList("北京"), search(input, "bj"));
		pick(query, input, (ListView) input.findViewById(R.id.result_list), 0);
		query.findViewById(R.id.flight_dest_place).performClick();
		input = opened(query, FlightCityInputActivity.class);
		assertEquals(Arrays.asList("上海"), search(input, "上海"));
		pick(query, input, (ListView) input.findViewById(R.id.result_list), 0);
		pickDate(query.findViewById(R.id.flight_depart_date), 1);
		query.findViewById(R.id.flight_search_btn).performClick();

		FlightTicketActivity tickets = opened(query, FlightTicketActivity.class);
		// The ticket screen queries as soon as it opens, so the answer is awaited before anything
		// is read.
		answered();
		assertEquals("北京-上海", text(tickets, R.id.flight_route_name));
		assertEquals("共3个航班", text(tickets, R.id.flight_route_num));
		ListView list = (ListView) tickets.findViewById(R.id.flight_list);
		assertEquals(Arrays.asList("CA1501", "MU5102", "HU7605"), column(list, R.id.flight_no));
		// Row 0 is inflated directly from the adapter so its text views and logo can be read
		// together.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(Arrays.asList("国航", "波音737-800", "北京首都机场", "上海虹桥机场", "07:30", "1050", "8.5折", "￥50"),
				Arrays.asList(text(row, R.id.airline_name), text(row, R.id.plane_type), text(row, R.id.org),
						text(row, R.id.dest), text(row, R.id.dep_time), text(row, R.id.lowest_price),
						text(row, R.id.lowest_discount), text(row, R.id.tax)));
		// The second flight has no discount percentage and shows the full-fare label instead.
		assertEquals("全价", column(list, R.id.lowest_discount).get(1));
		ImageView logo = (ImageView) row.findViewById(R.id.airline_img);
		// The logo loads in the background, so the test polls until a bitmap 30 pixels wide is
		// shown, then confirms the logo request reached the server.
		waitFor("the airline logo", () -> logo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 30);
		assertTrue(server.log.contains("GET /newsky/images/airline/CA.gif"));

		// Starting from tomorrow, one step forward should show today plus two and reload the same
		// three flights.
		tickets.queryFlightNextDay(null);
		answered();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, 2);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(tickets, R.id.flight_day));
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void citiesMatchByNameOrPinyinLettersInOrder() {
		FlightCityInputActivity input = Robolectric.buildActivity(FlightCityInputActivity.class).setup().get();
		// "sh" matches two cities by pinyin initials, and upper-case "XM" still matches. A Chinese
		// character matches names directly, and empty input lists nothing.
		assertEquals(Arrays.asList("上海", "深圳"), search(input, "sh"));
		assertEquals(Arrays.asList("厦门"), search(input, "XM"));
		assertEquals(Arrays.asList("济宁", "济南"), search(input, "济"));
		assertEquals(Collections.emptyList(), search(input, ""));
	}

	@Test
	public void aFailedSearchOnlyReportsTheFailure() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		// The departure date is yesterday and is passed straight in. The search fails, so only the
		// failure toast appears and the route count stays blank.
		Intent intent = new Intent().putExtra("org", city("北京", "BJS")).putExtra("dest", city("上海", "SHA"))
				.putExtra("depart_time", yesterday);
		FlightTicketActivity tickets = Robolectric.buildActivity(FlightTicketActivity.class, intent).setup().get();
		answered();
		assertEquals("request fail", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(tickets, R.id.flight_route_num));
	}

	@Test
	public void datePopupLabelsTodayTomorrowAndOtherDays() {
		FlightActivity query = Robolectric.buildActivity(FlightActivity.class).setup().get();
		View date = query.findViewById(R.id.flight_depart_date);
		// Offsets 0, 1 and 3 cover all three labels. Any day beyond tomorrow gets the "other"
		// label plus its full date with weekday.
		pickDate(date, 0);
		assertEquals("今天", text(query, R.id.day));
		pickDate(date, 1);
		assertEquals("明天", text(query, R.id.day));
		pickDate(date, 3);
		assertEquals("其他", text(query, R.id.day));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, 3);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd EEE").format(day.getTime()), text(query, R.id.date));
	}
}
