/*
 * Drives MainActivity through Robolectric. start builds the activity, switches its TabHost and
 * idles the main looper; opened pops the next started intent and returns its class name. Tests act
 * on views by id and read dialogs and toasts through shadows. The logout test first waits for the
 * region servers and logs in. The last test sets a location system property that its finally block
 * clears.
 */
package com.syvezo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TabHost;

import com.syvezo.AppTestCase;
import com.syvezo.activity.InitActivity;
import com.syvezo.activity.MainActivity;
import com.syvezo.activity.WebViewActivity;
import com.syvezo.common.R;
import com.syvezo.common.activity.AboutUsActivity;
import com.syvezo.common.service.RestTokenService;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.stubs.Host;
import com.syvezo.user.activity.LoginActivity;
import com.syvezo.user.utils.UserManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its home grid, the user tab, and leaving by back twice and opening again. */
public class MainScreenTest extends AppTestCase {
	/**
	 * Set by start and read by opened, so each test must call start before opened.
	 */
	private MainActivity main;

	private MainActivity start(int tab) {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		// Runs the work posted by setup and the tab switch, so the tab's views exist before the
		// test looks them up.
		ShadowLooper.idleMainLooper();
		return main;
	}

	private String opened() {
		Intent next = shadowOf(main).getNextStartedActivity();
		// Null when nothing was started; the grid's last key expects exactly that.
		return next == null ? null : next.getComponent().getShortClassName();
	}

	@Test
	public void homeTabShowsTheAdvertPagesAndEachGridKeyOpensItsScreen() {
		start(0);
		assertEquals(3, ((ViewPager) main.findViewById(R.id.advert_pic_pager)).getAdapter().getCount());
		GridView grid = (GridView) main.findViewById(R.id.service_grid);
		String[] screens = { "com.syvezo.bus.activity.BusActivity", "com.syvezo.coach.CoachQueryActivity",
				"com.syvezo.carrepair.CarRepairActivity", "com.syvezo.trafficinfo.TrafficInfoActivity",
				"com.syvezo.drivingschool.DrivingSchoolActivity", "com.syvezo.taxi.company.TaxiCarActivity",
				"com.syvezo.train.TrainActivity", "com.syvezo.flight.FlightActivity", WebViewActivity.class.getName(),
				WebViewActivity.class.getName(), "com.syvezo.poi.PoiNearbyActivity", null };
		// One grid key per expected screen, in order; a null entry means that key starts no
		// activity.
		assertEquals(screens.length, grid.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			// Clicks each key in turn. opened pops that key's intent, so every check sees only the
			// start caused by its own click.
			grid.performItemClick(grid.getChildAt(i), i, i);
			assertEquals("grid item " + i, screens[i], opened());
		}
	}

	@Test
	public void userTabAsksALoggedOutUserToLogInAndOpensAboutUs() {
		start(2);
		Button login = (Button) main.findViewById(R.id.user_logout_button);
		assertEquals(main.getString(R.string.btn_login), login.getText().toString());
		// For a logged-out user the account button shows a login prompt instead of opening
		// anything, which the null check below confirms.
		main.findViewById(R.id.user_acount_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.msg_login), shadowOf(dialog).getMessage().toString());
		assertEquals(null, opened());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's work is posted; idling lets the login activity start before opened
		// is read.
		ShadowLooper.idleMainLooper();
		assertEquals(LoginActivity.class.getName(), opened());

		main.findViewById(R.id.about_us_button).performClick();
		assertEquals(AboutUsActivity.class.getName(), opened());
	}

	@Test
	public void userTabLogsALoggedInUserOut() {
		// Logging in needs the region servers loaded first.
		awaitRegionServers();
		login("zhangsan", "secret1");
		start(2);
		Button button = (Button) main.findViewById(R.id.user_logout_button);
		assertEquals(main.getString(R.string.btn_logout), button.getText().toString());
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.msg_logout), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(UserManager.getInstance().isLoggedIn());
		// The same button object is checked again after logout, so its text must flip back to the
		// login label.
		assertEquals(main.getString(R.string.btn_login), button.getText().toString());
	}

	@Test
	public void backTwiceWithinThreeSecondsLeavesAndOpeningAgainFollowsTheDeviceAgain() throws Exception {
		start(0);
		// The first back only shows the toast and leaves the activity running; the second, within
		// three seconds, finishes it.
		main.onBackPressed();
		assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());

		// leaving stops the location updates; opening the app again in the same process starts them
		System.setProperty("location.lat", "35.4200");
		try {
			// Five seconds of looper time pass with updates stopped, so the last location must
			// still be the one read before leaving.
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
			assertEquals(35.4150, LocationHelper.getInstance().getLastLocation().getLatitude(), 1e-6);
			Host host = new Host();
			// Makes RestTokenService bindable through the host, so the splash started next can
			// bind it.
			host.bindable(RestTokenService.class);
			Robolectric.buildActivity(InitActivity.class).setup();
			ShadowLooper.idleMainLooper();
			assertEquals(35.4200, LocationHelper.getInstance().getLastLocation().getLatitude(), 1e-6);
			// Waits up to 20000 ms for the splash to hand over to MainActivity again.
			assertNotNull(host.awaitActivity(MainActivity.class, 20000));
		} finally {
			System.clearProperty("location.lat");
		}
	}
}
