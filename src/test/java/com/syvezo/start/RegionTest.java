package com.syvezo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvezo.AppTestCase;
import com.syvezo.common.model.Region;
import com.syvezo.common.service.RestTokenService;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.stubs.RegionRoutes;
import com.syvezo.stubs.ReplacementServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The region the app starts in, its servers per function, and the token kept for them. */
public class RegionTest extends AppTestCase {
	private Object loaded;

	private void loadServers() {
		RegionManager.getInstance().loadServer(new ResultCallback() {
			@Override
			public void onSuccess(int code, Object result) {
				loaded = result;
			}

			@Override
			public void onFailure(int code, String message) {
				loaded = message;
			}
		});
		waitFor("servers", () -> loaded != null);
	}

	@Test
	public void regionComesFromTheResourceCityAndHandsOutEachFunctionsServer() {
		RegionManager regions = RegionManager.getInstance();
		assertEquals(Integer.valueOf(370800), regions.getAreaCode());
		assertEquals("济宁市", regions.getCity());
		// before the region server answers, every function falls back to the region's own server
		assertEquals(regions.getServer(), regions.getServerAddress("bus", 0));

		loadServers();
		assertTrue(loaded instanceof Region);
		String address = ReplacementServer.address();
		assertEquals(address, regions.getServerAddress("bus", 0));
		assertEquals(address + ":9300", regions.getServerAddress("taxi", 1));
		assertTrue(regions.isUseToken());
		assertTrue(regions.hasFunction("ruralBus"));
		// a function the region lacks, or an address type it lacks, falls back to the region server
		assertEquals(address, regions.getServerAddress("flight", 0));
		assertEquals(address, regions.getServerAddress("bus", 1));
	}

	@Test
	public void tokenIsRetriedAfterARefusalAndRenewedBeforeItExpires() {
		loadServers();
		RegionRoutes.current.refuseTokens = 1;
		RegionRoutes.tokenExpires = 6;
		try {
			RestTokenService service = Robolectric.buildService(RestTokenService.class).create().get();
			service.onStartCommand(null, 0, 1);
			// the refusal has come back when the retry is set for later
			waitFor("the refusal", () -> ((android.os.Handler) org.robolectric.util.ReflectionHelpers.getField(service, "handler"))
					.hasCallbacks(service));
			assertEquals(0, RegionRoutes.current.refuseTokens);
			ShadowLooper.idleMainLooper();
			assertFalse(service.isTokenValid());
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			waitFor("a token after the retry", () -> service.isTokenValid());
			assertEquals(1, RegionRoutes.current.tokens.size());
			// 6 s tokens are renewed after 1 s
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			waitFor("a renewed token", () -> RegionRoutes.current.tokens.size() == 2 && service.isTokenValid());
		} finally {
			RegionRoutes.tokenExpires = 3600;
		}
	}
}
