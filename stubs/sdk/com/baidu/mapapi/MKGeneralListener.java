/* Stand-in for the Baidu map SDK's MKGeneralListener: told of network and key errors, which never happen here. */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
