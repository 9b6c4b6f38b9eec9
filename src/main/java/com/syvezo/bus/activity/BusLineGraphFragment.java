/*
 * Draws the current bus line as a graph with the chosen boarding and alighting stations and the
 * live buses, and handles taps on stations and buses. Station taps edit the data manager's shared
 * target list, and onTargetsReady passes the selection on to the graph. Tapping a bus that has a
 * target opens a one-item popup. Its action records that bus as the one to track and starts
 * BusTrackActivity. graphView and quickAction exist only after onCreateView.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.repository.BusInfoListener;
import com.syvezo.bus.repository.TargetListCallback;
import com.syvezo.bus.views.BusLineGraphView;
import com.syvezo.bus.views.OnBusClickListener;
import com.syvezo.bus.views.OnBusStationClickListener;
import com.syvezo.common.utils.RegionManager;

import net.londatiga.android.ActionItem;
import net.londatiga.android.OnActionItemClickListener;
import net.londatiga.android.QuickAction;

import java.util.List;

public class BusLineGraphFragment extends Fragment implements TargetListCallback, BusInfoListener, BusUpdateListener, OnBusStationClickListener, OnBusClickListener, OnActionItemClickListener {
    private int startIndex = -1;
    private int endIndex = -1;
    private BusDataManager busManager = BusDataManager.getInstance();
    private BusLineGraphView graphView;
    /**
     * Id of the bus whose popup was opened last; it is read when the popup's action is tapped.
     */
    private String selectedBusId;
    private QuickAction quickAction;

    public BusLineGraphFragment() {
        busManager.addListener((TargetListCallback) this);
        busManager.addListener((BusInfoListener) this);

        List<Integer> targets = busManager.getTargets();
        if (targets.size() > 0) {
            startIndex = targets.get(0);
        }
        if (targets.size() > 1) {
            endIndex = targets.get(1);
        }
    }

    @Override
    public void refresh() {
        startIndex = -1;
        endIndex = -1;
        List<Integer> targets = busManager.getTargets();
        if (targets.size() > 0) {
            startIndex = targets.get(0);
        }
        if (targets.size() > 1) {
            endIndex = targets.get(1);
        }
        // Rebinds both the line and the selection, then asks for a new layout so the view is
        // measured again with the new line.
        graphView.setBusLine(busManager.getCurrentLine(), startIndex, endIndex);
        graphView.requestLayout();
    }

    @Override
    public void onStationClicked(View view, int index, int x, int y) {
        // First tap picks the boarding station, a later one the alighting station; tapping a selected station deselects it
        List<Integer> targets = busManager.getTargets();
        // Same selection rules as the station list. With start 3 and no end, tapping 1 makes 1 the
        // start, 5 becomes the end, and 3 clears everything. With both set, tapping the end
        // removes only the end.
        if (startIndex < 0) {
            targets.add(index);
        } else if (endIndex < 0) {
            if (index < startIndex) {
                targets.set(0, index);
            } else if (index > startIndex) {
                targets.add(index);
            } else {
                targets.clear();
            }
        } else {
            if (index == endIndex) {
                targets.remove(1);
            } else if (index == startIndex) {
                targets.clear();
            } else {
                targets.clear();
                targets.add(index);
            }
        }

        // The list is changed in place; the fields here follow only when onTargetsReady or refresh
        // reads it again.
        busManager.notifyTargetsChanged();
    }

    @Override
    public void onBusClicked(View view, BusInfo bus, Rect cardBound) {
        // Buses without a target get no popup. The id is stored before the popup is shown so the
        // action knows which bus was picked.
        if (bus.getTarget() != null) {
            selectedBusId = bus.getBusId();
            quickAction.show(view, cardBound, true);
        }
    }

    @Override
    public void onBusInfoChanged(List<BusInfo> busInfo) {
        // Updates can arrive before onCreateView has built the popup and the graph; they are
        // skipped then. Otherwise any open popup is closed before the buses are redrawn.
        if (quickAction == null || graphView == null) {
            return;
        }
        quickAction.dismiss();
        graphView.setBusInfos(busInfo);
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // Only one action item exists, so pos and actionId are not checked. The tracked id is set
        // on the manager before BusTrackActivity starts.
        busManager.setTrackBusId(selectedBusId);
        Intent intent = new Intent(getActivity(), BusTrackActivity.class);
        startActivity(intent);
    }

    @Override
    public void onTargetsReady(List<Integer> targets) {
        startIndex = -1;
        endIndex = -1;
        if (targets.size() > 0) {
            startIndex = targets.get(0);
        }

        if (targets.size() > 1) {
            endIndex = targets.get(1);
        }
        graphView.setTargets(startIndex, endIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_line_detail_graph, container, false);

        View headerView = view.findViewById(R.id.bus_info_header);
        // The tiled info header is made visible only for this one area code; elsewhere it keeps
        // the visibility from its layout.
        if (RegionManager.getInstance().getAreaCode() == 370100) {
            headerView.setVisibility(View.VISIBLE);
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(new StationInfoBgLayoutListener(this, headerView));
        }

        graphView = (BusLineGraphView) view.findViewById(R.id.bus_line_graph);
        graphView.setBusLine(busManager.getCurrentLine(), startIndex, endIndex);
        graphView.setOnBusStationClickListener(BusLineGraphFragment.this);
        graphView.setOnBusClickListener(BusLineGraphFragment.this);

        // The popup holds a single action item with id 1, and its clicks come back to onItemClick.
        quickAction = new QuickAction(getActivity(), 1);
        ActionItem item = new ActionItem(getActivity(), 1, 0, getString(R.string.bus_to_take));
        item.setTitleColor(getResources()
                .getColor(R.color.green_text));
        item.setTitleSize(2, 18);
        quickAction.addActionItem(item);
        quickAction.setOnActionItemClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        busManager.removeListener((TargetListCallback) this);
        busManager.removeListener((BusInfoListener) this);
        super.onDestroy();
    }
}
