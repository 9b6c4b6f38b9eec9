/*
 * Builds the bus module's home screen as a TabHost with five tabs. Each tab takes its title
 * string, icon and content view id from three parallel arrays at the same index. onCreate inflates
 * one indicator view per tab and registers it. The pause and resume hooks report session events to
 * the Umeng analytics agent.
 */
package com.syvezo.bus.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.umeng.analytics.MobclickAgent;

public class BusActivity extends FragmentActivity {
	private TabHost tabHost;
	
	/**
	 * These four arrays must stay the same length and order, because the loop runs to
	 * tabTitles.length and indexes all of them. For example, index 2 pairs the line-search title
	 * and icon with R.id.bus_line_fragment.
	 */
	private View[] tabViews = new View[5];
	private int[] tabTitles = new int[] {R.string.bus_transfer, R.string.bus_station_search, R.string.bus_line_search, R.string.bus_favorite_store, R.string.more};
	private int[] tabIcons = new int[] {R.drawable.tab_bustransfer, R.drawable.tab_busstation, R.drawable.tab_busline, R.drawable.tab_busfavor, R.drawable.tab_more};
	private int[] tabContents = new int[] {R.id.bus_route_fragment, R.id.bus_station_fragment, R.id.bus_line_fragment, R.id.bus_store_fragment, R.id.bus_more_fragment};
	
	public void back(View v) {
		onBackPressed();
	}
	
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus);
        
        tabHost = (TabHost) findViewById(R.id.tabhost);
		// setup() must run before addTab, because this TabHost is found by id rather than hosted
		// by a TabActivity.
		tabHost.setup();
		getResources();
		for (int i = 0; i < tabTitles.length; i ++) {
			tabViews[i] = LayoutInflater.from(BusActivity.this).inflate(R.layout.tab_indicator, null);
			((ImageView) tabViews[i].findViewById(R.id.tab_icon)).setImageResource(tabIcons[i]);
			((TextView) tabViews[i].findViewById(R.id.tab_label)).setText(getString(tabTitles[i]));
			// The tab's tag is the localized title text, so the tag depends on the current
			// language.
			tabHost.addTab(tabHost.newTabSpec(getString(tabTitles[i])).setIndicator(tabViews[i]).setContent(tabContents[i]));
		}
    }
	
	@Override
	public void onPause() {
	    MobclickAgent.onPause(this);
	    super.onPause();
	}
	
	@Override
	public void onResume() {
	    MobclickAgent.onResume(this);
	    super.onResume();
	}

}
