/*
 * Stand-in for the part of the Android system that runs the app's services: Robolectric records
 * startService and bindService calls, and this runs them as the system would (a bound service
 * reaches its ServiceConnection, a started one gets onStartCommand, an IntentService handles its
 * intent on its own thread).
 */
package com.syvezo.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class Host {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, Service> running = new HashMap<>();
	/** The class names of the services started so far, in order. */
	public final List<String> started = new ArrayList<>();

	/** Creates the service now so that a later bindService reaches it. */
	public <T extends Service> T bindable(Class<T> type) {
		T service = Robolectric.buildService(type).create().get();
		running.put(type.getName(), service);
		ComponentName name = new ComponentName(app, type);
		shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(app, type)));
		return service;
	}

	/** Starts every service the app asked for since the last call; returns how many. */
	@SuppressWarnings("unchecked")
	public int runStartedServices() {
		int count = 0;
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			started.add(name);
			Service service = running.get(name);
			try {
				if (service == null) {
					service = Robolectric.buildService((Class<Service>) Class.forName(name), intent).create().get();
					running.put(name, service);
				}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			// The start id begins at 1 on every call and is shared by all services. Android
			// instead keeps counting each service's starts on from its earlier ones.
			service.onStartCommand(intent, 0, ++count);
		}
		return count;
	}

	/**
	 * Lets the app run (main looper, started services) until it starts the given activity; returns
	 * that intent, or null after the timeout.
	 */
	public Intent awaitActivity(Class<?> activity, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			runStartedServices();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && activity.getName().equals(next.getComponent().getClassName())) {
				return next;
			}
			Thread.sleep(20);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public <T extends Service> T service(Class<T> type) {
		return (T) running.get(type.getName());
	}
}
