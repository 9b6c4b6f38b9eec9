/*
 * MKSearchListener that routes search results to whichever listener is currently set on
 * SearchManager. Address, driving, POI, transit and walking results each go to their own slot, and
 * a result is dropped when its slot is null. Bus detail, POI detail, share URL and suggestion
 * results are always ignored. The adapter holds no state beyond its SearchManager reference.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class SearchListenerAdapter implements MKSearchListener {

	final SearchManager searchManager;

	SearchListenerAdapter(SearchManager searchManager) {
		this.searchManager = searchManager;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo addrInfo, int error) {
		// The slot is read when the result arrives, so the listener set at that moment receives
		// it, even if it was set after the search started.
		if (searchManager.addrListener != null) {
			searchManager.addrListener.onAddrResult(addrInfo, error);
		}
	}

	/**
	 * Bus line details are discarded. Nothing in this adapter forwards them.
	 */
	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		if (searchManager.drivingListener != null) {
			searchManager.drivingListener.onDrivingRouteResult(result, error);
		}
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		// The type argument is passed through unchanged, so callers can tell apart the kinds of
		// POI result.
		if (searchManager.poiListener != null) {
			searchManager.poiListener.onPoiResult(res, type, error);
		}

	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int error) {

	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
		if (searchManager.transitListener != null) {
			searchManager.transitListener.onTransitRouteResult(result, error);
		}
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
		if (searchManager.walkingListener != null) {
			searchManager.walkingListener.onWalkingRouteResult(result, error);
		}
	}

}
