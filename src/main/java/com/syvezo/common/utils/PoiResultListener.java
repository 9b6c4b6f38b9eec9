/*
 * Callback for POI searches, forwarded with the result type and an error code.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKPoiResult;

public interface PoiResultListener {

	public void onPoiResult(MKPoiResult result, int type, int error);

}
