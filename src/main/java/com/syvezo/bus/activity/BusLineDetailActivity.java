package com.syvezo.bus.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.TabFragmentAdapter;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.repository.BusDataManager;

import net.londatiga.android.OnActionItemClickListener;
import net.londatiga.android.QuickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of the bus manager's current line in three pages: its stations, its graph with the live
 * buses and the list of the live buses, which are polled while the screen is shown. The other
 * direction of the line is offered in a quick action under its button.
 */
public class BusLineDetailActivity extends FragmentActivity implements OnActionItemClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * These are the tab ids in page order. Index i is pager page i, so the ids must follow the
     * order of the fragments added in onCreate.
     */
    private static final int[] TAB_IDS = { R.id.bus_line_tab_station, R.id.bus_line_tab_graph, R.id.bus_line_tab_buses };

    ProgressDialog progressDialog;
    /** The lines offered by the quick action, in the order of its items. */
    List<BusLine> lines = new ArrayList<BusLine>();
    QuickAction quickAction;
    View anchorView;
    /** Whether the other direction is already loaded into the quick action. */
    boolean lineAdded;

    private BusDataManager busManager;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager pager;
    private RadioGroup tabs;
    private TextView titleView;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_line_detail);
        busManager = BusDataManager.getInstance();

        titleView = (TextView) findViewById(R.id.bus_line_title);
        anchorView = findViewById(R.id.bus_line_direction_btn);
        // A line opened from the favorites is already one.
        if (getIntent().getBooleanExtra("favorite", false)) {
            findViewById(R.id.bus_line_favorite_btn).setVisibility(View.GONE);
        }
        // This runs before the pages exist. It only prepares an empty quick action for the current
        // line.
        resetQuickAction();

        fragments.add(new BusLineDetailStationFragment());
        fragments.add(new BusLineGraphFragment());
        fragments.add(new BusLineDetailFragment());
        pager = (ViewPager) findViewById(R.id.bus_line_detail_pager);
        // All three pages stay alive, since each follows the line's buses and marks.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        pager.setOnPageChangeListener(this);
        tabs = (RadioGroup) findViewById(R.id.bus_line_tabs);
        tabs.setOnCheckedChangeListener(this);

        showTitle();
    }

    /**
     * The title reads as "name (start-end)", e.g. "12 (North-South)". A current line must be set
     * before this screen opens.
     */
    private void showTitle() {
        BusLine line = busManager.getCurrentLine();
        titleView.setText(line.getLineName() + " (" + line.getStartStationName() + "-" + line.getEndStationName() + ")");
    }

    private void resetQuickAction() {
        lines.clear();
        lineAdded = false;
        // A new popup per line, so the items of the previous line's opposite direction are not
        // offered again.
        quickAction = new QuickAction(this, 1);
        quickAction.setOnActionItemClickListener(this);
    }

    /**
     * Offers the line in the other direction, loading it the first time.
     */
    public void showOtherDirection(View view) {
        // lineAdded is cleared on every line change, so each line loads its opposite direction at
        // most once while it is shown.
        if (lineAdded) {
            quickAction.show(anchorView);
            return;
        }
        // This dialog cannot be dismissed by back or by touching outside it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_loading), false, false);
        busManager.queryOppositeLine(busManager.getCurrentLine().getId(), new BusLineDetailCallback(this));
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // pos indexes lines, so lines must be filled in the same order as the quick action's
        // items.
        changeLine(lines.get(pos));
    }

    /**
     * Shows another line: it goes to the history, its stations start unmarked and every page
     * reloads.
     */
    void changeLine(BusLine line) {
        // The order matters. The line is recorded and made current before the pages refresh,
        // because they read the current line. The marks are cleared before listeners are told.
        busManager.recordLine(line);
        busManager.setCurrentLine(line);
        busManager.clearMarkedStations();
        // The new line's opposite is not known yet, so the quick action starts empty and loads
        // again on demand.
        resetQuickAction();
        showTitle();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BusUpdateListener) {
                ((BusUpdateListener) fragment).refresh();
            }
        }
        // Listeners get the now empty marks, and while polling the buses are fetched again at
        // once.
        busManager.notifyTargetsChanged();
    }

    public void toBusLineMap(View view) {
        startActivity(new Intent(this, BusLineMapActivity.class));
    }

    public void toBusFavorite(View view) {
        startActivity(new Intent().setClassName(this, "com.syvezo.bus.activity.BusFavoriteSettingActivity"));
    }

    public void toBusAlarmSetting(View view) {
        startActivity(new Intent().setClassName(this, "com.syvezo.bus.activity.BusAlarmSettingActivity"));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The pager moves only to a different page. Because of this, the pager-to-tab and
            // tab-to-pager listeners do not call each other in a loop.
            if (TAB_IDS[i] == checkedId && pager.getCurrentItem() != i) {
                pager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes TAB_IDS, so there must be as many tabs as pages.
        tabs.check(TAB_IDS[position]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling follows visibility: it starts on every resume and stops again in onPause.
        busManager.startBusInfoUpdates();
    }

    @Override
    protected void onPause() {
        // Buses are polled only while the line is on screen; the line map polls for itself.
        busManager.stopBusInfoUpdates();
        // Closes the popup so it does not stay on top of the paused screen.
        quickAction.dismiss();
        super.onPause();
    }
}
