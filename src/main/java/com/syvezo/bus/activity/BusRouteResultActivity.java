/*
 * Runs a Baidu transit search between two places passed in the intent and lists the resulting
 * plans. onCreate reads the start and end nodes and shows their names. It then wires up a
 * TransitSearchListener (given the route-count view), a policy RadioGroup listener and a list
 * click listener, and starts the search through the shared SearchManager. Results reach this
 * screen only through those listener objects, each of which is built with this activity.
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

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.RegionManager;

public class BusRouteResultActivity extends Activity {

    MKTransitRouteResult routeResult;
    MKPlanNode startNode;
    MKPlanNode endNode;
    BusDataManager dataManager;

    ProgressDialog progressDialog;
    /**
     * The adapter is built during field initialisation, before onCreate runs, so its constructor
     * receives an activity that has no views yet.
     */
    BaseAdapter adapter = new BusTransitPlanAdapter(this);
    private RegionManager cityMatcher;
    com.syvezo.common.utils.SearchManager routeSearcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route_result);
        cityMatcher = RegionManager.getInstance();
        dataManager = BusDataManager.getInstance();

        readIntentNodes();

        TextView startView = (TextView) findViewById(R.id.bus_transfer_start);
        startView.setText(startNode.name);

        TextView endView = (TextView) findViewById(R.id.bus_transfer_end);
        endView.setText(endNode.name);

        TextView routeNumView = (TextView) findViewById(R.id.bus_route_num);
        TransitSearchListener transitSearchListener = new TransitSearchListener(this, routeNumView);
        routeSearcher = com.syvezo.common.utils.SearchManager.getInstance();
        routeSearcher.setTransitListener(transitSearchListener);
        routeSearcher.setTransitPolicy(3);
        RadioGroup policyGroup = (RadioGroup) findViewById(R.id.bus_policy_group);
        policyGroup.setOnCheckedChangeListener(new TransitPolicyListener(this));

        ListView routeListView = (ListView) findViewById(R.id.bus_route_list);
        routeListView.setAdapter(adapter);
        routeListView.setOnItemClickListener(new TransitPlanItemClickListener(this));

        startSearch();
    }

    private void readIntentNodes() {
        Intent intent = getIntent();
        startNode = new MKPlanNode();
        startNode.name = intent.getStringExtra("start_name");
        // Coordinates arrive as integer micro-degrees. A missing extra reads as 0, which places
        // that node at latitude 0, longitude 0.
        startNode.pt = new GeoPoint(intent.getIntExtra("start_latE6", 0), intent.getIntExtra("start_lngE6", 0));
        endNode = new MKPlanNode();
        endNode.name = intent.getStringExtra("end_name");
        endNode.pt = new GeoPoint(intent.getIntExtra("end_latE6", 0), intent.getIntExtra("end_lngE6", 0));
    }

    public void startSearch() {
        // The dialog is non-cancelable, so it stays up until other code dismisses it. Each call
        // replaces the stored reference with a new dialog.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_querying), false, false);
        // The search runs in the city currently held by RegionManager, not in a city worked out
        // from the two points.
        routeSearcher.transitSearch(cityMatcher.getCity(), startNode, endNode);
    }

    public void back(View v) {
        onBackPressed();
    }
}
