/*
 * Stand-in for the Baidu map SDK's BMapManager: the engine handle the app makes once (WaybookApp)
 * and hands to MapView and MKSearch. Nothing needs starting here, so init always succeeds.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** Accepts any key; the listener is never told of an error. */
	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
