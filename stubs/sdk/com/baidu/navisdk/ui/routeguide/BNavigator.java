/* Stand-in for the Baidu navigation SDK's BNavigator (the turn-by-turn guidance screen): init makes a plain view of
 * the navigation map and the route's two names from the bundle the route plan hands over (start_x/start_y,
 * end_x/end_y in degrees times 1E5, start_name, end_name); startNav tells the listener that guidance started and
 * says the route's straight length through BNavigatorTTSPlayer; back leaves the page (onPageJump type 1). */
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigator {

	private static BNavigator instance;

	private IBNavigatorListener listener;
	private Bundle route;
	private boolean paused;

	private BNavigator() {
	}

	public static synchronized BNavigator getInstance() {
		if (instance == null) {
			instance = new BNavigator();
		}
		return instance;
	}

	/** Drops the navigator; the next getInstance makes a new one. */
	public static synchronized void destory() {
		instance = null;
	}

	public View init(Activity activity, Bundle bundle, MapGLSurfaceView mapView) {
		route = bundle == null ? new Bundle() : bundle;
		LinearLayout view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText(route.getString("start_name") + " → " + route.getString("end_name"));
		view.addView(title);
		if (mapView.getParent() instanceof ViewGroup) {
			((ViewGroup) mapView.getParent()).removeView(mapView);
		}
		view.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return view;
	}

	public void setListener(IBNavigatorListener listener) {
		this.listener = listener;
	}

	public void startNav() {
		final String text = String.format("开始导航，目的地%s，全程约%.1f公里", route.getString("end_name"), length() / 1000);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.notifyStartNav();
				}
				BNavigatorTTSPlayer.playTTSText(text, 0);
			}
		});
	}

	public void resume() {
		paused = false;
	}

	public void pause() {
		paused = true;
	}

	public void onBackPressed() {
		if (listener != null) {
			listener.onPageJump(1, null);
		}
	}

	/** Great-circle metres from start to end. */
	private double length() {
		double lat1 = Math.toRadians(route.getInt("start_y") / 1E5);
		double lat2 = Math.toRadians(route.getInt("end_y") / 1E5);
		double dLng = Math.toRadians((route.getInt("end_x") - route.getInt("start_x")) / 1E5);
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}
}
