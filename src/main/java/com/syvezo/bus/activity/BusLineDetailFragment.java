/*
 * Shows the live buses of BusDataManager's current line. The fragment registers as a manager
 * listener when constructed and unregisters in onDestroy. Bus updates replace and sort busList,
 * refresh reloads the stations and empties the list, and the adapter reads both fields directly.
 */
package com.syvezo.bus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.repository.BusInfoListener;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusStation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusLineDetailFragment extends Fragment implements BusInfoListener, BusUpdateListener {
    List<BusInfo> busList = new ArrayList<BusInfo>();
    List<BusStation> stations;
    /**
     * Used by BusInfoAdapter for kilometre values; the pattern gives one decimal place with no
     * forced leading digit.
     */
    DecimalFormat formatter = new DecimalFormat("#.0");
    private BaseAdapter adapter = new BusInfoAdapter(this);
    BusDataManager busManager = BusDataManager.getInstance();

    public BusLineDetailFragment() {
        busManager.addListener(this);
        stations = busManager.getCurrentLine().getStations();
    }

    @Override
    public void refresh() {
        // Bus rows refer to station numbers on the old line, so the list is emptied until the next
        // bus update arrives.
        stations = busManager.getCurrentLine().getStations();
        busList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBusInfoChanged(List<BusInfo> buses) {
        busList.clear();
        busList.addAll(buses);
        // Sorting uses BusInfo's own compareTo, so that method decides the row order.
        Collections.sort(busList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.list_view, container, false);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onDestroy() {
        busManager.removeListener(this);
        super.onDestroy();
    }
}
