/*
 * Callback for address lookups, forwarded by SearchListenerAdapter along with an error code.
 */
package com.syvezo.common.utils;

import com.baidu.mapapi.search.MKAddrInfo;

public interface AddrResultListener {

	public void onAddrResult(MKAddrInfo addrInfo, int error);

}
