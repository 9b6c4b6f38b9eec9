/*
 * Finds bus stations within a 1000 radius of the coordinates passed in the intent. It merges the
 * results into one list with each station name appearing once. The query runs in onCreate behind a
 * non-cancelable progress dialog. Its callback passes the results to mergeStations, which fills
 * the list the adapter shows. Tapping a station makes it the current station in BusDataManager and
 * opens its detail screen.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.syvezo.bus.R;
import com.syvezo.bus.activity.adapter.BusStationAdapter;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BusNearbyStationActivity extends Activity implements OnItemClickListener {

    private BusDataManager busStationManager;
    ProgressDialog progressDialog;

    BusStationAdapter stationAdapter;

    List<BusStation> stations = new ArrayList<BusStation>();

    final void mergeStations(List<BusStation> allNearbyStations) {
        for (BusStation ss : allNearbyStations) {
            // Stations without any lines are skipped entirely, so they never appear in the list.
            if (ss.getBusLineList() == null || ss.getBusLineList().size() < 1) {
                continue;
            }
            boolean flag = false;
            for (BusStation ts : stations) {
                // The scan does not stop at the first match, so every existing station with the
                // same name receives the missing lines.
                if (ts.getStationName().equals(ss.getStationName())) {
                    for (BusLine ssl : ss.getBusLineList()) {
                        boolean f = false;
                        for (BusLine tsl : ts.getBusLineList()) {
                            // Line identity is by id; a line already listed under the station is
                            // not added twice.
                            if (ssl.getId().compareTo(tsl.getId()) == 0) {
                                f = true;
                                break;
                            }
                        }
                        if (f == false) {
                            // 新增
                            ts.getBusLineList().add(ssl);
                        }
                    }
                    flag = true;
                }
            }
            if (!flag) {
                // 新增
                BusStation nbs = new BusStation(ss);
                stations.add(nbs);
            }
        }
        // 对每个车站的线路列表中的线路进行排序
        for (BusStation ts : stations) {
            Collections.sort(ts.getBusLineList());
        }
        Collections.sort(stations, new StationDistanceComparator(this));
    }

    public void back(View view) {
        // RESULT_OK is set before leaving, so a caller that checks the result sees a normal
        // return.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_nearby_station);

        ListView stationList = (ListView) findViewById(R.id.bus_nearby_station_list);

        stationAdapter = new BusStationAdapter(this, stations);
        stationAdapter.setListener(new StationClickListener(this));
        stationList.setAdapter(stationAdapter);
        stationList.setOnItemClickListener(this);

        busStationManager = BusDataManager.getInstance();

        // Missing extras default to 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        latitude = lat;
        longitude = lng;
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_querying), false, false);
        // Longitude comes before latitude in this call; the callback receives this activity so it
        // can reach mergeStations and the dialog.
        busStationManager.queryNearbyStations(lng, lat, 1000.0, new NearbyStationCallback(this));
    }

    double latitude;
    double longitude;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header views, so the position indexes stations directly.
        BusStation station = stations.get(position);
        busStationManager.setCurrentStation(station);
        Intent intent = new Intent(this, BusStationDetailActivity.class);
        // The station is both stored as current in the manager and passed as a serializable extra.
        intent.putExtra("bus_station", station);
        startActivity(intent);
    }
}
