/*
 * Searches bus stations by name as the user types and lists them with same-name entries merged. A
 * SearchTextWatcher and a SearchHandler are both built with this activity. Results come back
 * through StationSearchCallback into addStations, which fills the stations list shared with
 * resultAdapter. Choosing a station records it in the history, opens its detail and returns
 * RESULT_OK to the caller.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.BusStationAdapter;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusStationSearchActivity extends Activity implements AdapterView.OnItemClickListener {

    ProgressBar progressBar;
    EditText searchEdit;
    private ListView resultList;
    BusStationAdapter resultAdapter;
    List<BusStation> stations = new ArrayList<BusStation>();
    Handler handler = new SearchHandler(this);
    private BusDataManager dataManager;

    void getStations(final String text) {
        try {
            // The values 0 and 200 are passed to searchStations unchanged. An
            // UnsupportedEncodingException is caught and ignored, which leaves the list as it was.
            dataManager.searchStations(text, 0, 200, new StationSearchCallback(this));
        } catch (UnsupportedEncodingException e) {
        }
    }

    // Stations with the same name are merged into one entry holding all their lines.
    void addStations(List<BusStation> newStations) {
        for (BusStation station : newStations) {
            // Stations with a null or empty line list are skipped and never shown.
            if (station.getBusLineList() == null || station.getBusLineList().size() < 1) {
                continue;
            }
            boolean found = false;
            for (BusStation item : stations) {
                // The inner loop keeps going after a match, so the lines are added to every
                // existing entry with that name.
                if (item.getStationName().equals(station.getStationName())) {
                    item.getBusLineList().addAll(station.getBusLineList());
                    found = true;
                }
            }
            if (!found) {
                // New entries are built through BusStation's copy constructor, and later merges
                // add to that entry's line list.
                BusStation item = new BusStation(station);
                stations.add(item);
            }
        }
        for (BusStation station : stations) {
            // Every stored station is sorted again after each batch, using the natural ordering of
            // its line elements.
            Collections.sort(station.getBusLineList());
        }
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_input_layout);
        dataManager = BusDataManager.getInstance();
        progressBar = (ProgressBar) findViewById(R.id.progress);
        findViewById(R.id.search_map_btn).setVisibility(View.GONE);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setHint(R.string.prompt_bus_station);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        resultAdapter = new BusStationAdapter(this, stations);
        resultList = (ListView) findViewById(R.id.result_list);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int pos, final long id) {
        BusStation station = stations.get(pos);
        dataManager.addStationHistory(station);
        Intent intent = new Intent(this, BusStationDetailActivity.class);
        intent.putExtra("bus_station", station);
        startActivity(intent);
        // RESULT_OK tells the caller, such as the station fragment's request 3, to reload its
        // history. This screen then closes while the detail screen opens.
        setResult(RESULT_OK);
        finish();
    }
}
