/* Stand-in for the Baidu navigation SDK's BaiduNaviManager: engine init always succeeds (start and success,
 * then the key check, posted to the main looper); the navigation map view is a plain View. */
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {

	private static BaiduNaviManager instance;

	private boolean engineInited;
	private MapGLSurfaceView mapView;

	private BaiduNaviManager() {
	}

	public static synchronized BaiduNaviManager getInstance() {
		if (instance == null) {
			instance = new BaiduNaviManager();
		}
		return instance;
	}

	public void initEngine(Activity activity, String sdcardPath, final BNaviEngineManager.NaviEngineInitListener initListener,
			String apiKey, final BNKeyVerifyListener verifyListener) {
		engineInited = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (initListener != null) {
					initListener.engineInitStart();
					initListener.engineInitSuccess();
				}
				if (verifyListener != null) {
					verifyListener.onVerifySucc();
				}
			}
		});
	}

	/** True once initEngine has been called. */
	public boolean checkEngineStatus(Context context) {
		return engineInited;
	}

	public MapGLSurfaceView createNMapView(Activity activity) {
		mapView = new MapGLSurfaceView(activity);
		return mapView;
	}

	public void destroyNMapView() {
		mapView = null;
	}

	public void dismissWaitProgressDialog() {
	}
}
