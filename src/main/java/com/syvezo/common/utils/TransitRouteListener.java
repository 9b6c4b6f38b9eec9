/*
 * Callback for transit route searches, forwarded by SearchListenerAdapter with an error code.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKTransitRouteResult;

public interface TransitRouteListener {

	public void onTransitRouteResult(MKTransitRouteResult res, int error);

}
