/*
 * Observes route planning for DrivingRoutePlanActivity and reacts only to success: it sets the map
 * controller's layer mode to 5 and stores the engine's RoutePlanModel on the activity. The cancel,
 * failure, start and yawing callbacks are empty, so in those cases routePlanModel keeps its
 * previous value.
 */
package com.syvezo.poi;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;

class RouteResultObserver implements IRouteResultObserver {
	private final DrivingRoutePlanActivity activity;
	RouteResultObserver(DrivingRoutePlanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRoutePlanCanceled() {
	}
	@Override
	public void onRoutePlanFail() {
	}
	@Override
	public void onRoutePlanStart() {
	}
	@Override
	public void onRoutePlanSuccess() {
		BNMapController.getInstance().setLayerMode(5);
		activity.routePlanModel = (RoutePlanModel)NaviDataEngine.getInstance().getModel("RoutePlanModel");
	}
	@Override
	public void onRoutePlanYawingFail() {
	}
	@Override
	public void onRoutePlanYawingSuccess() {
	}
}
