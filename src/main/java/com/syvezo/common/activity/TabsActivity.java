/*
 * A base fragment activity that builds a tab host backed by a tab manager. Subclasses add tabs
 * with either an inflated label-and-icon indicator or a view they supply. onCreate must run before
 * any addTab call, because it creates tabHost and tabManager. The current tab's tag is saved under
 * "tab" and selected again on restore.
 */
package com.syvezo.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syvezo.common.R;

public class TabsActivity extends FragmentActivity {

    static final String TAG = TabsActivity.class.getSimpleName();

    protected TabHost tabHost;
    protected TabManager tabManager;

    protected void setupLayout() {
        // An override may supply another layout, but it still needs the android tabhost id and a
        // realtabcontent container, because onCreate looks both up.
        setContentView(R.layout.fragment_tabs);
    }

    protected void setTabWidgetBackground(int resId) {
        // An id of zero or less leaves the background unchanged, and onCreate passes 0, so by
        // default nothing is set.
        if (resId > 0) {
            tabHost.getTabWidget().setBackgroundResource(resId);
        }
    }

    public void onTabSelected(String tabId) {
    }

    public void addTab(String label, int iconImage, Class<?> fragmentClass, Bundle args) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The indicator is inflated with no parent, so its root layout params are not applied.
        View tabIndicator = inflater.inflate(R.layout.default_tab_indicator, null);
        TextView textView = (TextView) tabIndicator.findViewById(R.id.tab_label);
        textView.setText(label);
        ImageView imageView = (ImageView) tabIndicator.findViewById(R.id.tab_icon);
        imageView.setImageResource(iconImage);

        addTab(label, tabIndicator, fragmentClass, args);
    }

    public void addTab(String label, View indicator, Class<?> fragmentClass, Bundle args) {
        if (label == null) {
            throw new IllegalArgumentException("title cann't be null!");
        }

        // The label is also the tab's tag, which is the value saved and restored. Two tabs with
        // the same label would share one tag.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(label).setIndicator(indicator);
        tabManager.addTab(tabSpec, fragmentClass, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupLayout();

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() is required for a TabHost found by id before any tabs are added.
        tabHost.setup();

        tabManager = new TabManager(this, tabHost, R.id.realtabcontent);

        setTabWidgetBackground(0);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only with a non-null bundle, and it selects the tag saved below.
        tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag());
    }

}
