package com.syvezo.bus;

import com.syvezo.AppTestCase;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.ResultCallback;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/** Bus tests: the region's servers are loaded first, so the bus function points at the replacement server. */
public abstract class BusTestCase extends AppTestCase {
	/** What the last callback of result() got: the result, or the failure message. */
	protected Object result;
	/**
	 * Set by each callback of result(): true after onFailure.
	 */
	protected boolean failed;

	@Before
	public void loadServers() {
		awaitRegionServers();
	}

	protected ResultCallback result() {
		// Reset before each call, so a wait on result != null ends only on this call's answer.
		result = null;
		return new ResultCallback() {
			@Override
			public void onSuccess(int code, Object value) {
				failed = false;
				result = value;
			}

			@Override
			public void onFailure(int code, String message) {
				failed = true;
				// A null message becomes "", so a failure still ends a wait on result != null.
				result = message == null ? "" : message;
			}
		};
	}

	/** Loads a line from the server and makes it the current one. */
	protected BusLine openLine(String id) {
		BusDataManager.getInstance().queryBusLine(id, result());
		waitFor("line " + id, () -> result != null);
		BusLine line = (BusLine) result;
		BusDataManager.getInstance().setCurrentLine(line);
		// Marks of an earlier line are cleared, since their indices would not refer to this line's
		// stations.
		BusDataManager.getInstance().clearMarkedStations();
		return line;
	}

	/** Lets the search delay of the type-ahead boxes pass. */
	protected static void typed() {
		// 300 ms lets the type-ahead delay pass on the main looper.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}
}
