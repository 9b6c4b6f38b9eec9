/*
 * Drives the bus line search with Robolectric against the server that BusTestCase sets up. A tap
 * on the lines tab's search box starts BusLineSearchActivity, whose result list fills from typed
 * or spoken text once the type-ahead delay has passed. A tapped result becomes BusDataManager's
 * current line and opens the line detail. The lines tab then reads the same singleton's history
 * when it receives the search's result. Paging is checked on searchBusLines directly, and a
 * one-stop line is shown to be refused with a toast.
 */
package com.syvezo.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.syvezo.bus.activity.BusActivity;
import com.syvezo.bus.activity.BusLineDetailActivity;
import com.syvezo.bus.activity.BusLineSearchActivity;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.bus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Line search, voice input, opening a line, and the line history of the lines tab. */
public class BusLineSearchTest extends BusTestCase {

	@Test
	public void typedAndSpokenNamesFindLinesAndATapOpensTheLine() {
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// Both tabs use the same view ids, for example search_edit, so every lookup goes through
		// the lines fragment's own view.
		ListView history = bus.findViewById(R.id.bus_line_fragment).findViewById(R.id.bus_line_history_list);
		bus.findViewById(R.id.bus_line_fragment).findViewById(R.id.search_edit).performClick();
		// The intent is kept because receiveResult further down must be handed the very request it
		// answers.
		Intent next = shadowOf(bus).getNextStartedActivity();
		assertEquals(BusLineSearchActivity.class.getName(), next.getComponent().getClassName());

		BusLineSearchActivity search = Robolectric.buildActivity(BusLineSearchActivity.class, next).setup().get();
		ListView results = search.findViewById(R.id.result_list);
		((EditText) search.findViewById(R.id.search_edit)).setText("1");
		// Setting the text only schedules the search, and typed() idles the main looper past that
		// delay. The answer still arrives asynchronously, which is why waitFor polls afterwards.
		typed();
		// 1路, 11路 and 15路, each in both directions
		waitFor("lines", () -> results.getAdapter().getCount() == 6);
		assertEquals("1路", ((BusLine) results.getAdapter().getItem(0)).getLineName());

		// The mic click reads the spoken text from this system property. Clearing it in finally
		// stops it from reaching later tests, even if the click throws.
		System.setProperty("speech.text", "2路");
		try {
			search.findViewById(R.id.voice_mic_btn).performClick();
		} finally {
			System.clearProperty("speech.text");
		}
		assertEquals("2路", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
		// Text set by voice goes through the same delayed search, so the delay has to be idled
		// again.
		typed();
		waitFor("line 2", () -> results.getAdapter().getCount() == 2);
		BusLine tapped = (BusLine) results.getAdapter().getItem(1);
		assertEquals("体育中心", tapped.getStartStationName());

		shadowOf(results).performItemClick(1);
		// Loading the tapped line is asynchronous, and the search only finishes once it is loaded.
		// So the wait is on isFinishing and not on the click itself.
		waitFor("the line detail", () -> search.isFinishing());
		assertEquals(BusLineDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		BusLine current = BusDataManager.getInstance().getCurrentLine();
		assertEquals("2-1", current.getId());
		assertEquals(4, current.getStations().size());

		// back on the lines tab the line heads the history; a tap opens it again, the footer clears it
		shadowOf(bus).receiveResult(next, android.app.Activity.RESULT_OK, null);
		// getCount includes footer rows, such as the clear row, so those are subtracted to count
		// the lines alone.
		assertEquals(1, history.getAdapter().getCount() - history.getFooterViewsCount());
		// Clearing the current line first proves that the history tap sets it again, rather than
		// leaving the earlier value in place.
		BusDataManager.getInstance().setCurrentLine(null);
		shadowOf(history).performItemClick(0);
		assertEquals("2-1", BusDataManager.getInstance().getCurrentLine().getId());
		assertEquals(BusLineDetailActivity.class.getName(), shadowOf(bus).getNextStartedActivity().getComponent().getClassName());
		// With one line listed, position 1 is the footer, and tapping it empties the adapter along
		// with the stored history.
		shadowOf(history).performItemClick(1);
		assertEquals(0, history.getAdapter().getCount());
		assertTrue(BusDataManager.getInstance().getLineHistory().isEmpty());
	}

	@Test
	public void pagingPastTheLastPageGivesNoLines() throws Exception {
		// Eight lines match "路", so this request returns the two at the end of the matches, while
		// the next one lies past them and returns none.
		BusDataManager.getInstance().searchBusLines("路", 6, 5, result());
		// result() resets the field to null before handing out the callback, so the wait ends only
		// on this call's answer.
		waitFor("page 2", () -> result != null);
		@SuppressWarnings("unchecked")
		PagedResponse<BusLine> page = (PagedResponse<BusLine>) result;
		assertEquals(2, page.getResult().size());
		assertEquals(Long.valueOf(8), page.getPageParam().getTotalNum());
		BusDataManager.getInstance().searchBusLines("路", 10, 5, result());
		waitFor("page 3", () -> result != null);
		assertTrue(((PagedResponse<?>) result).getResult().isEmpty());
	}

	@Test
	public void aLineTheAppCannotShowIsRefusedWithTheServersWordsOrItsOwn() {
		// The activity is built without an intent, because the refusal does not depend on how the
		// search was reached.
		BusLineSearchActivity search = Robolectric.buildActivity(BusLineSearchActivity.class).setup().get();
		ListView results = search.findViewById(R.id.result_list);
		((EditText) search.findViewById(R.id.search_edit)).setText("15");
		typed();
		waitFor("line 15", () -> results.getAdapter().getCount() == 2);
		// 15路 has a single stop: the line is not valid, so it is neither opened nor stored
		shadowOf(results).performItemClick(0);
		waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
		assertEquals("尚未支持该公交线路", ShadowToast.getTextOfLatestToast());
		// A refused line leaves the search open and does not add the line to the history.
		assertTrue(!search.isFinishing());
		assertTrue(BusDataManager.getInstance().getLineHistory().isEmpty());
	}
}
