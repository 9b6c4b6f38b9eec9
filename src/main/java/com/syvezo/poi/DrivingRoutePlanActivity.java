/*
 * Takes start and end PoiInfo from the intent, shows the navigation SDK's map view centred on the
 * start point, and requests a route plan between the two points, first with calc mode 2. A radio
 * group listener and a navigation button listener are both built with this activity.
 * launchNavigation opens BNavigatorActivity with the planned nodes, but only when routePlanModel
 * is non-null. The map view is attached in onResume and detached in onPause, and onPause also
 * clears the route result observer.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.syvezo.common.model.PoiInfo;

import java.util.ArrayList;

public class DrivingRoutePlanActivity extends Activity {
	
	private PoiInfo startPoi;
	private PoiInfo endPoi;
	RoutePlanModel routePlanModel = null;
	
	private MapGLSurfaceView mapView = null;
	
	private void initMap() {
		// Below API 14, the existing navigation map view is destroyed before a new one is created.
		if(android.os.Build.VERSION.SDK_INT < 14) {
			BaiduNaviManager.getInstance().destroyNMapView();
        }
        mapView = BaiduNaviManager.getInstance().createNMapView(this);
        BNMapController.getInstance().setLevel(14);
        BNMapController.getInstance().setLayerMode(0);
		resetCompass();
		// Requires startPoi, so onCreate must read the extras first. PoiInfo E6 values are divided
		// by 10 and passed longitude first, so an lngE6 of 116400000 becomes 11640000.
		BNMapController.getInstance().locateWithAnimation(startPoi.getLngE6() / 10, startPoi.getLatE6() / 10);
	}

	void startRoutePlan(int type) {
		// Does nothing unless both points are set.
		if(startPoi != null && endPoi != null) {
			// Unlike locateWithAnimation, these nodes take latitude first. Each point's name fills
			// both name arguments.
			RoutePlanNode startNode = new RoutePlanNode(startPoi.getLatE6() / 10, startPoi.getLngE6() / 10, 4, startPoi.getName(), startPoi.getName());
			RoutePlanNode endNode = new RoutePlanNode(endPoi.getLatE6() / 10, endPoi.getLngE6() / 10, 4, endPoi.getName(), endPoi.getName());
			ArrayList<RoutePlanNode> nodeList = new ArrayList<RoutePlanNode>(2);
			nodeList.add(startNode);
			nodeList.add(endNode);
			BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, null));
			BNRoutePlaner.getInstance().setCalcMode(type);
			BNRoutePlaner.getInstance().setRouteResultObserver(routeResultObserver);
			// A false return shows a failure toast. Otherwise the result goes to
			// routeResultObserver, which was set just above.
			if (!BNRoutePlaner.getInstance().setPointsToCalcRoute(nodeList, 1)) {
				Toast.makeText(DrivingRoutePlanActivity.this, "规划失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private IRouteResultObserver routeResultObserver = new RouteResultObserver(this);
	
	void launchNavigation(boolean bGPS)
	{
		// A route must be planned first. Without one, a long toast appears and nothing is
		// launched.
		if (routePlanModel == null) {
			Toast.makeText(this, "请先算路！", Toast.LENGTH_LONG).show();
			return;
		}

		RoutePlanNode startNode = routePlanModel.getStartNode();
		RoutePlanNode endNode = routePlanModel.getEndNode();
		if (startNode == null || endNode == null) {
			return;
		}
		
		// The calc mode last set on the planner is forwarded, so navigation follows the most
		// recently requested plan type.
		int calcMode = BNRoutePlaner.getInstance().getCalcMode();
		
		Bundle bundle = new Bundle();
		bundle.putInt("routeguide_view_mode", 0);
		bundle.putInt("calroute_done", 0);
		// The x keys take longitude and the y keys take latitude, read from the planned nodes
		// rather than from the PoiInfo fields.
		bundle.putInt("start_x", startNode.getLongitudeE6());
		bundle.putInt("start_y", startNode.getLatitudeE6());
		bundle.putInt("end_x", endNode.getLongitudeE6());
		bundle.putInt("end_y", endNode.getLatitudeE6());
		bundle.putString("start_name", routePlanModel.getStartName(this, false));
		bundle.putString("end_name", routePlanModel.getEndName(this, false));
		bundle.putInt("calcroute_mode", calcMode);
		// the locate mode depends on whether GPS guidance is requested
		if(!bGPS)
		{
			bundle.putInt("locate_mode", 2);
		}else
		{
			bundle.putInt("locate_mode", 1);
		}
		final Intent intent = new Intent(this, BNavigatorActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private void resetCompass() {
		// At a density of 2.0 these come to about 60 px and 252 px, so on a 1080-pixel-wide screen
		// the compass goes at about (1020, 252).
		int px40 = ScreenUtil.dip2px(this, 30);
		int px146 = ScreenUtil.dip2px(this, 126);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int left = dm.widthPixels - px40;
		int top  = px146;
		BNMapController.getInstance().resetCompassPosition(left, top, -1);
	}
	
	public void back(View view) {
		onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_driving_route_plan);
		Intent intent = getIntent();
		startPoi = (PoiInfo) intent.getSerializableExtra("start");
		endPoi = (PoiInfo) intent.getSerializableExtra("end");
		
		initMap();
		
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.route_plan_mode_group);
		radioGroup.setOnCheckedChangeListener(new RouteTypeCheckListener(this));
		findViewById(R.id.button_navigation).setOnClickListener(new RoutePlanClickListener(this));
		
		// The first plan uses calc mode 2, before any radio choice has been made.
		startRoutePlan(2);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only startRoutePlan sets this observer again, and onResume does not call it, so results
		// stop arriving after a pause until a new plan is requested.
		BNRoutePlaner.getInstance().setRouteResultObserver(null);
		
		ViewGroup vp = (ViewGroup) findViewById(R.id.mapview_layout);
		// mapView is detached so that onResume can add it again, because adding a view that still
		// has a parent throws.
		vp.removeAllViews();
		
		BNMapController.getInstance().onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ViewGroup vp = (ViewGroup) findViewById(R.id.mapview_layout);
		vp.addView(mapView);
	
		BNMapController.getInstance().onResume();
		// Layer mode 5 is used only once a plan model exists. Otherwise initMap's mode 0 stays.
		if (routePlanModel != null) {
			BNMapController.getInstance().setLayerMode(5);
		}
	}

}
