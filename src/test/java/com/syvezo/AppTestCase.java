package com.syvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.stubs.ReplacementServer;
import com.syvezo.user.utils.UserManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: the replacement servers run and start afresh for each test, and the
 * app's singletons, which live for the whole process, are made again for each test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/** The app's singletons, each with a static getInstance(). */
	private static final String[] SINGLETONS = { "com.syvezo.common.utils.DatabaseHelper",
			"com.syvezo.common.utils.RegionManager", "com.syvezo.common.utils.LocationHelper",
			"com.syvezo.common.utils.SettingsStore", "com.syvezo.common.utils.SearchManager",
			"com.syvezo.user.utils.UserManager", "com.syvezo.bus.repository.BusDataManager",
			"com.syvezo.bus.repository.BusAlarmSettings", "com.syvezo.carrepair.CarRepairApi",
			"com.syvezo.drivingschool.DrivingSchoolApi", "com.syvezo.taxi.callback.TaxiOrderManager",
			"com.syvezo.taxi.company.TaxiCompanyService", "com.syvezo.bicycle.service2.BicycleFavoriteManager" };
	/** Classes that keep a singleton in a static field of their own. */
	private static final String[] HOLDERS = { "com.syvezo.advert.AdvertApi", "com.syvezo.carrepair.CarRepairApi",
			"com.syvezo.drivingschool.DrivingSchoolApi", "com.syvezo.coach.CoachApi", "com.syvezo.ruralbus.RuralBusApi",
			"com.syvezo.trafficinfo.TrafficInfoApi", "com.syvezo.taxi.company.TaxiCompanyService" };

	protected ReplacementServer server;

	@Before
	public void startServers() throws Exception {
		server = ReplacementServer.start();
		// Clears whatever an earlier test left on the server.
		server.reset();
		for (String name : HOLDERS) {
			// A holder not yet initialised reads fresh singletons by itself, so it is skipped
			// rather than initialised here.
			Class<?> holder = loaded(name);
			if (holder == null) {
				continue;
			}
			for (Field f : holder.getDeclaredFields()) {
				// Only fields typed as a listed singleton; a holder's field of its own type is
				// left to dropSingletons.
				if (Modifier.isStatic(f.getModifiers()) && isSingleton(f.getType()) && f.getType() != holder) {
					f.setAccessible(true);
					// A holder initialised in an earlier test still points at that test's
					// instance; getInstance gives this test's one.
					f.set(null, f.getType().getMethod("getInstance").invoke(null));
				}
			}
		}
	}

	@After
	public void dropSingletons() throws Exception {
		// DatabaseHelper must stay first in SINGLETONS; it is closed before its field is cleared,
		// so its database is not left open into the next test.
		Class<?> db = loaded(SINGLETONS[0]);
		if (db != null) {
			Field f = db.getDeclaredField("databaseHelper");
			f.setAccessible(true);
			if (f.get(null) != null) {
				db.getMethod("close").invoke(f.get(null));
			}
		}
		for (String name : SINGLETONS) {
			Class<?> c = loaded(name);
			if (c == null) {
				continue;
			}
			for (Field f : c.getDeclaredFields()) {
				// Only a field of the class's own type, the instance itself; other statics keep
				// their values.
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}

	/** Loads the region's servers, as the splash does; fails on an error. */
	protected static void awaitRegionServers() {
		final String[] answer = { null };
		RegionManager.getInstance().loadServer(new ResultCallback() {
			public void onSuccess(int code, Object result) {
				// Any non-null answer ends the wait; on failure the assertion below shows the
				// message.
				answer[0] = "";
			}

			public void onFailure(int code, String message) {
				answer[0] = "failed: " + message;
			}
		});
		waitFor("the region's servers", () -> answer[0] != null);
		assertEquals("", answer[0]);
	}

	/** Logs in through the user server. */
	protected static void login(String name, String password) {
		UserManager.getInstance().login(name, password, new ResultCallback() {
			public void onSuccess(int code, Object result) {
			}

			public void onFailure(int code, String message) {
				throw new AssertionError(message);
			}
		});
		waitFor("login", () -> UserManager.getInstance().isLoggedIn());
	}

	/** Runs the main looper until the condition holds, failing after 20 s. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// Up to about 1000 rounds of 20 ms; the condition is checked before the deadline, so it
		// can still pass at the last moment.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			// Delivers callbacks posted to the main looper; the sleep lets other threads move on.
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Turned unchecked so callers need not declare InterruptedException.
				throw new IllegalStateException(e);
			}
		}
	}

	private static boolean isSingleton(Class<?> type) {
		for (String name : SINGLETONS) {
			if (type.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** The class if it is already initialised in this process, else null (it is not initialised here). */
	private static Class<?> loaded(String name) throws Exception {
		Class<?> c;
		try {
			// false loads the class without running its static initialisers, which would create
			// the very state being reset.
			c = Class.forName(name, false, AppTestCase.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Method shouldBeInitialized = unsafe.getClass().getMethod("shouldBeInitialized", Class.class);
		// shouldBeInitialized is true while the class has not been initialised yet.
		return (Boolean) shouldBeInitialized.invoke(unsafe, c) ? null : c;
	}
}
