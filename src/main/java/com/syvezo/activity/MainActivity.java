/*
 * Hosts the app's three main tabs, backed by ServiceListFragment, MapFragment and
 * UserCenterFragment, and handles leaving the app. On create it sets up and runs the update check
 * and feedback sync before adding the tabs, and it reports pause and resume to the analytics
 * agent.
 */
package com.syvezo.activity;

import android.os.Bundle;

import com.syvezo.common.WaybookApp;
import com.syvezo.common.activity.TabsActivity;
import com.syvezo.common.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends TabsActivity {
	private long lastBackPressTime;
	@Override
	protected void setupLayout() {
		setContentView(R.layout.main);
	}

	@Override
	public void onBackPressed() {
		// Back exits only when pressed again within 3000 ms. lastBackPressTime starts at 0, so the
		// first press always shows the toast; a second press 1200 ms later terminates the app,
		// while one 3500 ms later shows the toast again.
		if(System.currentTimeMillis()-lastBackPressTime>3000){
			CommonUtils.showLongToast(R.string.press_again_to_exit);
			lastBackPressTime=System.currentTimeMillis();
		}else{
			WaybookApp.getInstance().onTerminate();
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Delta updates are off and the check runs only on Wi-Fi.
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.setUpdateOnlyWifi(true);
		UmengUpdateAgent.update(this);
		new FeedbackAgent(this).sync();
		addTab("首页", R.drawable.tab_service, ServiceListFragment.class, null);
		addTab("附近", R.drawable.tab_nearby, MapFragment.class, null);
		addTab("我的", R.drawable.tab_user, UserCenterFragment.class, null);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
