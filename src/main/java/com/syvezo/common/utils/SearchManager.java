/*
 * Singleton MKSearch set up once with the application's map manager and a SearchListenerAdapter.
 * Screens register a listener per result kind through the setters. Each setter replaces the
 * previous listener of that kind, so only the last one set receives results.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.syvezo.common.WaybookApp;

public class SearchManager extends MKSearch {

	private static SearchManager instance;

	/**
	 * Package-private so that SearchListenerAdapter can read these slots when a result arrives.
	 */
	AddrResultListener addrListener;
	DrivingRouteListener drivingListener;
	PoiResultListener poiListener;
	TransitRouteListener transitListener;
	WalkingRouteListener walkingListener;

	/**
	 * Field initializers run before the rest of the constructor body, so init receives a non-null
	 * adapter.
	 */
	private MKSearchListener listener = new SearchListenerAdapter(this);

	private SearchManager() {
		super();
		init(WaybookApp.getInstance().mapManager, listener);
	}

	public static SearchManager getInstance() {
		if (instance == null) {
			instance = new SearchManager();
		}

		return instance;
	}

	public void setAddrListener(AddrResultListener addrListener) {
		this.addrListener = addrListener;
	}

	public void setDrivingListener(DrivingRouteListener drivingListener) {
		this.drivingListener = drivingListener;
	}

	public void setPoiListener(PoiResultListener poiListener) {
		this.poiListener = poiListener;
	}

	public void setTransitListener(TransitRouteListener transitListener) {
		this.transitListener = transitListener;
	}

	public void setWalkingListener(WalkingRouteListener walkingListener) {
		this.walkingListener = walkingListener;
	}

}
