/*
 * Tests the bus poller and the alarm rules without a screen. The first test opens a line, sets
 * marks and a refresh mode, records each poll through a listener, and checks every bus's target,
 * stations, distance and time left against the line's station distances; it then moves the
 * replacement server's clock and the main looper to bring the second poll. The second test feeds
 * hand-made BusInfo values to notifyIfReached under each alarm mode and counts the alarms that
 * reach the listener.
 */
package com.syvezo.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusAlarmSettings;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.repository.BusInfoListener;
import com.syvezo.stubs.BusRoutes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The poller of a line's buses, and the alarm thresholds it and the announcer rest on. */
public class BusArrivalTest extends BusTestCase {

	@Test
	public void busesArePlacedAgainstTheMarksAndPolledAtTheChosenInterval() {
		BusLine line = openLine("1-0");
		BusDataManager buses = BusDataManager.getInstance();
		// Marks at stations 2 and 4 split the line into the targets checked below.
		buses.getTargets().addAll(Arrays.asList(2, 4));
		BusAlarmSettings.getInstance().setRefreshMode(2);
		List<List<BusInfo>> polls = new ArrayList<>();
		// Each poll's list is copied, so the record holds what that poll delivered.
		buses.addListener((BusInfoListener) infos -> polls.add(new ArrayList<>(infos)));
		buses.startBusInfoUpdates();
		waitFor("the first poll", () -> polls.size() == 1);

		float[] at = line.getStationDistances();
		for (BusInfo bus : polls.get(0)) {
			int arrived = bus.getArrvStationNum();
			// the target is the first mark ahead of the bus; with none ahead it runs to the terminal
			Integer mark = arrived < 2 ? Integer.valueOf(2) : arrived < 4 ? Integer.valueOf(4) : null;
			assertEquals(mark, bus.getTarget());
			int target = mark == null ? 5 : mark;
			// The stations left are counted from the last station reached: arrived at 1 with
			// target 2 leaves 1.
			assertEquals(target - arrived, bus.getLeftStation().intValue());
			assertTrue(bus.getPositionNum() >= arrived && bus.getPositionNum() < arrived + 1);
			int left = bus.getLeftDistance();
			// The distance left lies between the distance from the next station and the distance
			// from the last one reached, with 1 m allowed either way for rounding.
			assertTrue(left + " m", left <= at[target] - at[arrived] + 1 && left >= at[target] - at[arrived + 1] - 1);
			// The time left is the distance divided by the speed in whole metres per second, with
			// integer division.
			assertEquals(left / (int) BusRoutes.SPEED, bus.getLeftTime().intValue());
		}

		// every 20 s in refresh mode 2; a minute on, the buses have moved
		BusRoutes.current.timeShift += 60000;
		// Fifteen seconds bring no poll and five more bring the second one, which fits a 20 s
		// interval.
		ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
		assertEquals(1, polls.size());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		waitFor("the second poll", () -> polls.size() == 2);
		assertEquals(polls.get(0).get(0).getBusId(), polls.get(1).get(0).getBusId());
		assertNotEquals(polls.get(0).get(0).getPositionNum(), polls.get(1).get(0).getPositionNum(), 0.01);
		// Stopping keeps the poller from running on into later tests.
		buses.stopBusInfoUpdates();
	}

	@Test
	public void anAlarmFiresOnceWithinTheThresholdOfTheChosenMode() {
		BusAlarmSettings settings = BusAlarmSettings.getInstance();
		List<BusInfo> alarms = new ArrayList<>();
		settings.setAlarmListener(alarms::add);
		settings.setDistanceThreshold(500);
		settings.setTimeThreshold(3);
		settings.setStationThreshold(2);

		settings.setMode(1);
		settings.setTargets(Arrays.asList(3, 5));
		// In mode 1, 501 m is out of range and 500 m is in, so the distance threshold includes its
		// limit.
		settings.notifyIfReached(bus(3, 3, 501, 60));
		// A bus headed for station 4, which is not a target, raises nothing even inside every
		// threshold.
		settings.notifyIfReached(bus(4, 1, 100, 60));
		assertEquals(0, alarms.size());
		settings.notifyIfReached(bus(3, 3, 500, 60));
		// This second bus for target 3 is also in range, yet the count stays at one.
		settings.notifyIfReached(bus(3, 1, 100, 10));
		assertEquals(1, alarms.size());

		// the time threshold is in minutes, the time left in seconds
		settings.setMode(2);
		settings.setTargets(Arrays.asList(3));
		settings.notifyIfReached(bus(3, 1, 100, 181));
		assertEquals(1, alarms.size());
		// Three minutes are 180 s: 181 s is out and 180 s is in.
		settings.notifyIfReached(bus(3, 1, 100, 180));
		assertEquals(2, alarms.size());

		settings.setMode(3);
		settings.setTargets(Arrays.asList(3));
		settings.notifyIfReached(bus(3, 3, 100, 10));
		// The station threshold is 2: three stations left is out, two is in.
		settings.notifyIfReached(bus(3, 2, 100, 10));
		assertEquals(3, alarms.size());

		settings.setMode(0);
		settings.setTargets(Arrays.asList(3));
		// Mode 0 raises no alarm even with nothing left.
		settings.notifyIfReached(bus(3, 0, 0, 0));
		assertEquals(3, alarms.size());
		// the mode is kept for the next start
		assertEquals(0, com.syvezo.common.utils.SettingsStore.getInstance().getBusNotifyType());
	}

	/**
	 * Builds a bus with only the fields the alarm rules read: target, stations, metres and seconds
	 * left.
	 */
	private static BusInfo bus(int target, int stations, int metres, int seconds) {
		BusInfo bus = new BusInfo();
		bus.setTarget(target);
		bus.setLeftStation(stations);
		bus.setLeftDistance(metres);
		bus.setLeftTime(seconds);
		return bus;
	}
}
