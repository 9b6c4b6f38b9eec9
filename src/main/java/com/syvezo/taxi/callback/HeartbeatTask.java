/*
 * Heartbeat that TaxiOrderManager.connect schedules every 30 s after a 5 s delay. It sends a hello
 * only while the manager is logged in.
 */
package com.syvezo.taxi.callback;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
	final TaxiOrderManager manager;

	HeartbeatTask(TaxiOrderManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (manager.isLoggedIn()) {
			manager.sendHello();
		}
	}
}
