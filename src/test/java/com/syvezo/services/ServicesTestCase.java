package com.syvezo.services;

import com.syvezo.AppTestCase;
import com.syvezo.common.utils.LocationHelper;
import com.syvezo.common.utils.ResultCallback;

import org.junit.Before;

/** Car repair, driving school and traffic notice tests: the region's servers are known and the first fix is in. */
public abstract class ServicesTestCase extends AppTestCase {
	/** The fix the location stand-in reports (BD-09), and the same point in WGS-84. */
	static final double FIX_LAT = 35.4150, FIX_LNG = 116.5871;
	static final double WGS_LAT = 35.40980, WGS_LNG = 116.57519;

	@Before
	public void loadRegion() {
		// Requests need the region's servers first, and the fix wait lets every test use
		// getLastLocation without a null check.
		awaitRegionServers();
		waitFor("a location fix", () -> LocationHelper.getInstance().getLastLocation() != null);
	}

	/** Keeps what a request answered. */
	static class Answer implements ResultCallback {
		/**
		 * done is volatile and written after result or message, so a waiter that sees it true also
		 * sees the value.
		 */
		volatile boolean done;
		Object result;
		String message;

		@Override
		public void onSuccess(int code, Object result) {
			// Only one of result and message is set; the other stays null, which tests check
			// through message.
			this.result = result;
			done = true;
		}

		@Override
		public void onFailure(int code, String message) {
			this.message = message;
			done = true;
		}
	}
}
