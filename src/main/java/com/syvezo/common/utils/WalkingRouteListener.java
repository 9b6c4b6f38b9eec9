/*
 * Callback for walking route searches, forwarded by SearchListenerAdapter with an error code.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKWalkingRouteResult;

public interface WalkingRouteListener {

	public void onWalkingRouteResult(MKWalkingRouteResult res, int error);

}
