/* Stand-in for the Baidu navigation SDK's IRouteResultObserver: route planning progress callbacks. */
package com.baidu.navisdk.comapi.routeplan;

public interface IRouteResultObserver {

	void onRoutePlanCanceled();

	void onRoutePlanFail();

	void onRoutePlanStart();

	void onRoutePlanSuccess();

	void onRoutePlanYawingFail();

	void onRoutePlanYawingSuccess();
}
