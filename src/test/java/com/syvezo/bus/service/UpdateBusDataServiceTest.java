/*
 * A Robolectric test records two lines and changes one of them locally. It then runs the update
 * service by hand and checks two things: the service asks for both ids in one syncMultiple
 * request, and the server's data is written back over both the stored line and the current line.
 */
package com.syvezo.bus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvezo.bus.BusTestCase;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.WaybookApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The background update of the stored lines. */
public class UpdateBusDataServiceTest extends BusTestCase {

	@Test
	public void storedLinesAreFetchedAgainByTheirIds() {
		BusDataManager buses = BusDataManager.getInstance();
		buses.recordLine(openLine("11-1"));
		BusLine one = openLine("1-0");
		// The price is changed before recording so the sync has a local value to overwrite.
		one.setTicketPrice("9元");
		buses.recordLine(one);

		UpdateBusDataService.startUpdate(WaybookApp.getInstance());
		Intent update = shadowOf((Application) WaybookApp.getInstance()).getNextStartedService();
		// startUpdate only queues the service intent here, so the service is built from it and
		// onHandleIntent is called directly, which runs the work before the checks.
		UpdateBusDataService service = Robolectric.buildService(UpdateBusDataService.class, update).create().get();
		service.onHandleIntent(update);

		String sync = "";
		// Keeps the last logged request naming syncMultiple; the order of the ids in its path is
		// not fixed, so both orders pass, and the request is the failure message.
		for (String request : server.log) {
			sync = request.contains("syncMultiple") ? request : sync;
		}
		assertTrue(sync, sync.endsWith("/1-0,11-1") || sync.endsWith("/11-1,1-0"));
		// the stored line and the current one are the server's again
		assertEquals("1元", buses.getLineHistory().get(0).getTicketPrice());
		assertEquals("1元", buses.getCurrentLine().getTicketPrice());
	}
}
