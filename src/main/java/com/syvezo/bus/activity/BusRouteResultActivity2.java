/*
 * Lists bus transfer routes between two places passed in the intent, queried from BusDataManager
 * rather than the map SDK's search. onCreate reads the two PoiInfo ends and shows their names. It
 * then attaches a RouteSortListener to the policy RadioGroup and an item listener to the list, and
 * starts the query. Results come back through TransferSearchCallback, which is given this
 * activity. The routes field, the adapter and the three comparators are package-visible alongside
 * it.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.model.PoiInfo;

import java.util.Comparator;
import java.util.List;

public class BusRouteResultActivity2 extends Activity {

    TextView routeNumView;
    List<BusTransferRoute> routes;
    PoiInfo startPoi;
    PoiInfo endPoi;
    BusDataManager dataManager;

    ProgressDialog progressDialog;
    BaseAdapter adapter = new BusTransferRouteAdapter(this);
    /**
     * These are three orderings for the same route list, by distance, station count and transfer
     * count, and each is built with this activity.
     */
    Comparator<Object> distanceComparator = new DistanceComparator(this);
    Comparator<Object> stationCountComparator = new StationCountComparator(this);
    Comparator<Object> transferComparator = new TransferCountComparator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route_result2);
        dataManager = BusDataManager.getInstance();

        readIntentPois();

        TextView startView = (TextView) findViewById(R.id.bus_transfer_start);
        startView.setText(startPoi.getName());

        TextView endView = (TextView) findViewById(R.id.bus_transfer_end);
        endView.setText(endPoi.getName());

        routeNumView = (TextView) findViewById(R.id.bus_route_num);
        RadioGroup policyGroup = (RadioGroup) findViewById(R.id.bus_policy_group);
        policyGroup.setOnCheckedChangeListener(new RouteSortListener(this));

        ListView routeListView = (ListView) findViewById(R.id.bus_route_list);
        routeListView.setAdapter(adapter);
        routeListView.setOnItemClickListener(new TransferRouteItemClickListener(this));

        startSearch();
    }

    private void readIntentPois() {
        Intent intent = getIntent();
        startPoi = new PoiInfo();
        startPoi.setName(intent.getStringExtra("start_name"));
        // A missing coordinate extra reads as 0 and is sent to the query as 0.0 degrees.
        startPoi.setLatE6(intent.getIntExtra("start_latE6", 0));
        startPoi.setLngE6(intent.getIntExtra("start_lngE6", 0));
        endPoi = new PoiInfo();
        endPoi.setName(intent.getStringExtra("end_name"));
        endPoi.setLatE6(intent.getIntExtra("end_latE6", 0));
        endPoi.setLngE6(intent.getIntExtra("end_lngE6", 0));
    }

    public void startSearch() {
        // The progress dialog is non-cancelable, so it stays up until the callback or other code
        // dismisses it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_querying), false, false);
        // Micro-degrees are divided by 1e6 to give degrees, e.g. a latE6 of 31234567 becomes
        // 31.234567. The arguments go longitude first, then latitude, for each end, start before
        // end.
        dataManager.queryTransferRoutes(startPoi.getLngE6() / 1e6, startPoi.getLatE6() / 1e6, endPoi.getLngE6() / 1e6, endPoi.getLatE6
                () / 1e6, new TransferSearchCallback(this));
    }

    public void back(View v) {
        onBackPressed();
    }
}
