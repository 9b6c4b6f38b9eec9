package com.syvezo.bicycle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.AppTestCase;
import com.syvezo.bicycle.activity.BicycleActivity;
import com.syvezo.stubs.BikeRoutes;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bicycle screens against the replacement bike server; the default fix is in the stations' middle. */
public abstract class BicycleTestCase extends AppTestCase {
	/** The bus stop the tests start from: the location client's default fix. */
	protected static final double LAT = 35.4150, LNG = 116.5871;

	protected BikeRoutes bikes;

	/** As the splash does: the region's servers first, the bike server among them. */
	@Before
	public void loadRegion() {
		// Read before the region's servers load, so the routes object is in place before the
		// screens first ask for stations.
		bikes = BikeRoutes.current;
		awaitRegionServers();
	}

	/** Logs in as a seeded user of the user server (u1 zhangsan) the way a finished login leaves it. */
	protected static void loginAsZhangsan() throws Exception {
		UserInfo user = new UserInfo();
		user.setId("u1");
		user.setUserName("zhangsan");
		// saveLogin is private and reached by reflection, so renaming it or changing its
		// parameters fails here with NoSuchMethodException.
		Method save = UserManager.class.getDeclaredMethod("saveLogin", UserInfo.class, String.class);
		save.setAccessible(true);
		save.invoke(UserManager.getInstance(), user, "secret1");
	}

	/** The list as the bus line's station list opens it, with a stop's coordinates. */
	protected BicycleActivity openAtBusStop(double lat, double lng) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BicycleActivity.class)
				.putExtra("flag", "bus_stop").putExtra("lng", lng).putExtra("lat", lat);
		BicycleActivity activity = Robolectric.buildActivity(BicycleActivity.class, intent).setup().get();
		awaitProgress();
		return activity;
	}

	/** Waits until the progress dialog the screen shows while asking the server is gone. */
	protected static void awaitProgress() {
		// Passes at once when no dialog was ever shown; only the latest dialog is checked.
		waitFor("the answer", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	protected static ListView list(BicycleActivity activity) {
		// The pull-to-refresh view wraps the real ListView, and the adapter and header counts are
		// read from the inner one.
		return ((PullToRefreshListView) activity.findViewById(R.id.bicycle_station_list)).getRefreshableView();
	}

	/** The station rows as drawn: position i of the list's data. */
	protected static View row(BicycleActivity activity, int i) {
		ListView list = list(activity);
		// Adapter positions count header rows, so data index i is shifted past them; this is a
		// fresh row from the adapter, not the one on screen.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	protected static int rowCount(BicycleActivity activity) {
		ListView list = list(activity);
		ListAdapter adapter = list.getAdapter();
		// Header and footer rows are not stations: an adapter count of 7 with one header and one
		// footer gives 5 rows.
		return adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The station numbers shown, top to bottom. */
	protected static List<String> numbers(BicycleActivity activity) {
		List<String> numbers = new ArrayList<>();
		for (int i = 0; i < rowCount(activity); i++) {
			numbers.add(text(row(activity, i), R.id.bicycle_station_number));
		}
		return numbers;
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Clicks row i as a user taps it. */
	protected static void tapRow(BicycleActivity activity, int i) {
		ListView list = list(activity);
		// The click gets the adapter position, headers included, as a real tap would.
		int position = i + list.getHeaderViewsCount();
		list.performItemClick(row(activity, i), position, list.getAdapter().getItemId(position));
	}

	/** Clicks the shown button (or other text) with this label, as a user taps it. */
	protected static void click(android.app.Activity activity, String label) {
		View view = find(activity.getWindow().getDecorView(), label);
		if (view == null) {
			throw new AssertionError("no " + label + " shown");
		}
		view.performClick();
	}

	private static View find(View view, String label) {
		// Hidden views and everything under them are skipped, so a label in a hidden layout is
		// never clicked; the first match depth-first wins.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected JsonObject station(String number) {
		// The stations on the bike server are keyed by "bs" followed by the shown number.
		return bikes.stations.get("bs" + number);
	}

	protected static Intent nextStarted(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
