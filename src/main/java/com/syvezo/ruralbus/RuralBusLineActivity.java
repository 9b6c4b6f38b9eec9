/*
 * Shows the rural lines between a chosen origin and destination, or every line when no origin is
 * passed. Creation reads the intent extras, sets the title, attaches the adapter and starts one of
 * two queries behind a progress dialog. The query callback later fills the lines list, which the
 * adapter reads directly, and updates the route-count label.
 */
package com.syvezo.ruralbus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvezo.ruralbus.model.RuralBusLine;

import java.util.ArrayList;
import java.util.List;

public class RuralBusLineActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Shared with the adapter and the query callbacks, and filled only by those callbacks.
     */
    List<RuralBusLine> lines = new ArrayList<RuralBusLine>();

    /**
     * Created with the activity instance, so it reads the same lines list that the callbacks fill.
     */
    BaseAdapter adapter = new RuralBusLineAdapter(this);

    /**
     * Written by the query callbacks after each successful load.
     */
    TextView routeCountView;

    private String orgName;

    private String destName;

    private void queryAllLines() {
        // The final false makes the dialog non-cancellable, so it stays open until the callback
        // cancels it.
        ProgressDialog dialog = ProgressDialog.show(RuralBusLineActivity.this, null, getString(R.string.rural_bus_progress_querying), false, false);
        RuralBusApi.queryAllLines(new LineQueryCallback(this, dialog));
    }

    private void queryLinesByStations() {
        ProgressDialog dialog = ProgressDialog.show(RuralBusLineActivity.this, null, getString(R.string.rural_bus_progress_querying), false, false);
        RuralBusApi.queryLinesByStartEnd(orgName, destName, new LineByStationsCallback(this, dialog));
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural_line);

        Intent intent = getIntent();
        orgName = intent.getStringExtra("org");
        destName = intent.getStringExtra("dest");

        TextView lineTextView = (TextView) this.findViewById(R.id.rural_line_name);
        // A null origin selects the all-lines title and, further down, the all-lines query;
        // otherwise the title reads "origin-destination".
        if (orgName == null) {
            lineTextView.setText(getString(R.string.rural_bus_all_line));
        } else {
            lineTextView.setText(orgName + "-" + destName);
        }

        routeCountView = (TextView) this.findViewById(R.id.rural_route_num);

        ListView lineList = (ListView) this.findViewById(R.id.rural_line_list);
        lineList.setAdapter(adapter);

        if (orgName == null) {
            queryAllLines();
        } else {
            queryLinesByStations();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the map with the same extras that the row panel's listener sends.
        RuralBusLine line = lines.get(position);
        Intent intent = new Intent(this, RuralBusMapActivity.class);
        intent.putExtra("line_name", line.getLineName());
        intent.putExtra("line_id", line.getId());
        startActivity(intent);
    }
}
