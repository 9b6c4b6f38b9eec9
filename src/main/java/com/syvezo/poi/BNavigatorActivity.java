/*
 * Hosts the Baidu navigation SDK's guidance screen. onCreate builds the map view, passes it and
 * the intent's extras to the navigator, attaches the speech, page and route-plan listeners, and
 * starts guidance. The lifecycle callbacks pass resume and pause on to the navigator and the map
 * controller. onDestroy tears the navigator down and detaches the route-plan observer.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/**
 * Turn-by-turn guidance along the planned route; the extras come from DrivingRoutePlanActivity.
 */
public class BNavigatorActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The existing map view is destroyed before createNMapView is called only below API level
		// 14.
		if (android.os.Build.VERSION.SDK_INT < 14) {
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		MapGLSurfaceView mapView = BaiduNaviManager.getInstance().createNMapView(this);
		View navigatorView = BNavigator.getInstance().init(this, getIntent().getExtras(), mapView);
		setContentView(navigatorView);

		BNavigatorTTSPlayer.setTTSPlayerListener(new TtsPlayerListener(this));
		BNavigator.getInstance().setListener(new NaviListener(this));
		BNavigator.getInstance().startNav();
		// The observer holds this activity, so onDestroy sets it back to null to keep a finished
		// activity from being referenced.
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new OfflineDownloadJumpListener(this)));
	}

	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
	}

	@Override
	public void onPause() {
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onDestroy() {
		// The navigator is torn down first, then the observer is cleared, and only then does the
		// activity's own destroy run.
		BNavigator.destory();
		BNRoutePlaner.getInstance().setObserver(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The navigator asks to leave through NaviListener.onPageJump, which finishes this screen.
		BNavigator.getInstance().onBackPressed();
	}
}
