/*
 * Shows one bus station, passed in as a serialized extra, with its name, a count of its lines and
 * a list of those lines. Tapping a line shows a loading dialog and asks BusDataManager for that
 * line's data by id, handing the answer to StationDetailCallback.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.BusLineAdapter;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;

public class BusStationDetailActivity extends Activity implements AdapterView.OnItemClickListener {

    private BusStation station;
    BusDataManager dataManager;
    ProgressDialog progressDialog;

    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_station_detail);
        dataManager = BusDataManager.getInstance();
        station = (BusStation) getIntent().getSerializableExtra("bus_station");
        TextView nameText = (TextView) findViewById(R.id.bus_station_name);
        nameText.setText(station.getStationName());
        TextView infoText = (TextView) findViewById(R.id.bus_station_info);
        // The count is the size of the station's line list, formatted into the
        // bus_station_line_info string.
        infoText.setText(String.format(getString(R.string.bus_station_line_info), station.getBusLineList().size()));
        ListView lineList = (ListView) findViewById(R.id.bus_station_detail_line_list);
        lineList.setAdapter(new BusLineAdapter(this, station.getBusLineList()));
        lineList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter wraps this same list, so the clicked position indexes it directly.
        BusLine line = (BusLine) station.getBusLineList().get(position);
        // The dialog is non-cancelable, so it stays until the callback or other code dismisses it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_loading), false, false);
        dataManager.queryBusLine(line.getId(), new StationDetailCallback(this));
    }
}
