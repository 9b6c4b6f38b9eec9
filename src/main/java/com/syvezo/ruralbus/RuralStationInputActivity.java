/*
 * Lets the user pick a station from the full station list, which is loaded from the server once on
 * creation. The search box gets a SearchTextWatcher and the result list shows
 * StationSearchAdapter's rows. Tapping a row returns that station to the caller as the "station"
 * extra with RESULT_OK and closes the screen.
 */
package com.syvezo.ruralbus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RuralStationInputActivity extends Activity implements AdapterView.OnItemClickListener {

    EditText searchEdit;

    StationSearchAdapter stationAdapter;

    /**
     * Starts empty and is filled by StationQueryCallback once the server replies.
     */
    List<String> stations = new ArrayList<String>();

    Handler handler = new StationInputHandler(this);

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_input_layout);

        View searchMapBtn = findViewById(R.id.search_map_btn);
        // The map-search button of this search layout is hidden on this screen.
        searchMapBtn.setVisibility(View.GONE);

        searchEdit = (EditText) findViewById(R.id.search_edit);
        Intent intent = getIntent();
        String tag = intent.getStringExtra("tag");
        // The tag only selects the hint; a missing or unknown tag leaves the layout's own hint in
        // place.
        if ("start".equalsIgnoreCase(tag)) {
            searchEdit.setHint(R.string.prompt_rural_bus_start);
        } else if ("end".equalsIgnoreCase(tag)) {
            searchEdit.setHint(R.string.prompt_rural_bus_end);
        }
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        stationAdapter = new StationSearchAdapter(this);
        ListView stationListView = (ListView) findViewById(R.id.result_list);
        stationListView.setAdapter(stationAdapter);
        stationListView.setOnItemClickListener(this);

        // The dialog cannot be cancelled, so the screen waits until the station callback dismisses
        // it.
        ProgressDialog dialog = ProgressDialog.show(RuralStationInputActivity.this, null,
                getString(R.string.rural_bus_progress_station_getting), false, false);
        RuralBusApi.queryEndStations(new StationQueryCallback(this, dialog));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen name is returned as the "station" extra that RuralBusActivity reads in
        // onActivityResult.
        String station = (String) stationAdapter.getItem(position);
        Intent data = new Intent();
        data.putExtra("station", station);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
