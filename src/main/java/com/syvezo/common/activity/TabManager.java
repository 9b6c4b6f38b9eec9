package com.syvezo.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

/**
 * Shows one fragment per tab of a TabHost in the given container: a tab's fragment is created the
 * first time it is chosen and detached when another tab is chosen.
 */
public class TabManager implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {
	private final FragmentActivity activity;
	private final TabHost tabHost;
	private final int containerId;
	private final HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();
	private TabInfo lastTab;

	public TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
		this.activity = activity;
		this.tabHost = tabHost;
		this.containerId = containerId;
		tabHost.setOnTabChangedListener(this);
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		// Each tab gets an empty placeholder view from createTabContent, because the real content
		// is the fragment in containerId.
		tabSpec.setContent(this);
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, clss, args);

		// A fragment restored from saved state must not stay shown behind the current tab.
		info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
		// A fragment found by tag but already detached is kept as it is and attached when its tab
		// is chosen.
		if (info.fragment != null && !info.fragment.isDetached()) {
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			ft.detach(info.fragment);
			ft.commit();
		}

		tabs.put(tag, info);
		tabHost.addTab(tabSpec);
	}

	@Override
	public View createTabContent(String tag) {
		// A zero-size view, so the TabHost's own content area takes no space.
		View v = new View(activity);
		v.setMinimumWidth(0);
		v.setMinimumHeight(0);
		return v;
	}

	@Override
	public void onTabChanged(String tabId) {
		TabInfo newTab = tabs.get(tabId);
		// Choosing the current tab again does nothing.
		if (lastTab != newTab) {
			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			if (lastTab != null && lastTab.fragment != null) {
				ft.detach(lastTab.fragment);
			}
			// An unknown tag only detaches the previous tab.
			if (newTab != null) {
				if (newTab.fragment == null) {
					// A tab's fragment is created once. After that it is only detached and
					// attached, so its state survives tab changes.
					newTab.fragment = Fragment.instantiate(activity, newTab.clazz.getName(), newTab.args);
					ft.add(containerId, newTab.fragment, newTab.tag);
				} else {
					ft.attach(newTab.fragment);
				}
			}
			lastTab = newTab;
			ft.commit();
			// The change runs now, not later, so the new fragment is in place when this returns.
			activity.getSupportFragmentManager().executePendingTransactions();
		}
	}
}
