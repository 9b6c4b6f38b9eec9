/*
 * Checks the start-up splash. With auto-login credentials stored and the token service bindable
 * through a Host, InitActivity shows its image and starting status. Within 20 s it starts
 * MainActivity, no sooner than 3 s after being built, and finishes itself. By then the region
 * servers were requested, the token is valid, the user is logged in, and the listed background
 * services were started.
 */
package com.syvezo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.AppTestCase;
import com.syvezo.activity.InitActivity;
import com.syvezo.activity.MainActivity;
import com.syvezo.common.R;
import com.syvezo.common.service.RestTokenService;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.stubs.Host;
import com.syvezo.user.utils.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class SplashTest extends AppTestCase {
	@Test
	public void splashRunsTheStartUpThenHandsOverToTheMainScreen() throws Exception {
		SettingsStore settings = SettingsStore.getInstance();
		// Auto-login with stored credentials makes the start-up log this user in, which the final
		// checks expect.
		settings.setAutoLogin(true);
		settings.setUsername("zhangsan");
		settings.setPassword("secret1");
		Host host = new Host();
		RestTokenService tokens = host.bindable(RestTokenService.class);

		// Taken before the activity is built, so the measured span covers the whole splash.
		long start = System.currentTimeMillis();
		InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertNotNull(((ImageView) splash.findViewById(R.id.init_image)).getDrawable());
		assertEquals(splash.getString(R.string.background_starting),
				((TextView) splash.findViewById(R.id.init_status)).getText().toString());

		Intent main = host.awaitActivity(MainActivity.class, 20000);
		assertNotNull("MainActivity started", main);
		// System.currentTimeMillis is wall-clock time, not the looper's clock, so the 3 s must
		// really elapse.
		assertTrue("the splash lasts at least 3 s", System.currentTimeMillis() - start >= 3000);
		assertTrue(splash.isFinishing());
		// The request path ends with the same area code RegionTest reads from RegionManager.
		assertTrue(server.log.contains("GET /server-ue2/rest/servers-v2/370800"));
		assertTrue(tokens.isTokenValid());
		assertTrue(UserManager.getInstance().isLoggedIn());
		// containsAll lets other services start too; the message prints the whole started list on
		// failure.
		assertTrue(host.started.toString(), host.started.containsAll(java.util.Arrays.asList(
				"com.syvezo.advert.service.AdvertTokenService", "com.syvezo.common.service.RestTokenService",
				"com.syvezo.bus.service.UpdateBusDataService", "com.syvezo.bicycle.service.UpdateBicycleDataService",
				"com.syvezo.advert.service.UpdateAdvertDataService")));
	}
}
