/*
 * Stand-in for the Baidu location SDK's LocationClient (a device). After start() it delivers a fix to
 * its listeners on the main looper at once, then every scan span while started. The fix is the
 * position set for the run: system properties location.lat / location.lng (default a point in
 * Jining, Shandong) and location.province / location.city (default 山东省 / 济宁市).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

	static final double DEFAULT_LATITUDE = 35.4150;
	static final double DEFAULT_LONGITUDE = 116.5871;
	static final String DEFAULT_PROVINCE = "山东省";
	static final String DEFAULT_CITY = "济宁市";
	static final float RADIUS = 30f;

	private final Context context;
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = currentLocation();
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(location);
			}
			int span = option.getScanSpan();
			if (started && span > 0) {
				handler.postDelayed(this, span);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	static BDLocation currentLocation() {
		double lat = doubleProperty("location.lat", DEFAULT_LATITUDE);
		double lng = doubleProperty("location.lng", DEFAULT_LONGITUDE);
		String province = System.getProperty("location.province", DEFAULT_PROVINCE);
		String city = System.getProperty("location.city", DEFAULT_CITY);
		// Accuracy is always 30 m and heading 0 here, whereas the SDK reports the values measured
		// for each fix.
		return new BDLocation(lat, lng, RADIUS, 0f, province, city);
	}

	private static double doubleProperty(String name, double def) {
		String value = System.getProperty(name);
		if (value == null || value.trim().length() == 0) {
			return def;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
