/*
 * Callback for driving route searches, forwarded by SearchListenerAdapter with an error code.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKDrivingRouteResult;

public interface DrivingRouteListener {

	public void onDrivingRouteResult(MKDrivingRouteResult res, int error);

}
