/*
 * Shows flights for the origin, destination and date passed in by FlightActivity, querying
 * FlightDataLoader again whenever the date is stepped a day forward or back. Each query opens a
 * non-cancelable progress dialog and passes a FlightSearchCallback built on this activity to the
 * loader. The airport, plane and airline maps, the image loader settings, the tickets list and the
 * route count view are package-visible, so FlightSearchCallback and FlightListAdapter, which both
 * receive this activity, can reach them.
 */
package com.syvezo.flight;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightTicketActivity extends Activity {

    public void back(View view) {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_ticket);
        airports = FlightDataLoader.loadAirports();
        planes = FlightDataLoader.loadPlanes();
        airlines = FlightDataLoader.loadAirlines();
        Intent intent = getIntent();
        orgCity = (City) intent.getSerializableExtra("org");
        destCity = (City) intent.getSerializableExtra("dest");
        // The Calendar from the extra is kept and changed by the day buttons, so every later query
        // uses the stepped date.
        departDate = (Calendar) intent.getSerializableExtra("depart_time");
        TextView routeNameView = (TextView) findViewById(R.id.flight_route_name);
        routeNameView.setText(orgCity.getName() + "-" + destCity.getName());
        dayView = (TextView) findViewById(R.id.flight_day);
        dayView.setText(dateFormat.format(departDate.getTime()));
        routeNumberView = (TextView) findViewById(R.id.flight_route_num);
        ListView ticketListView = (ListView) findViewById(R.id.flight_list);
        ticketListView.setAdapter(ticketAdapter);
        imageLoader = ImageLoader.getInstance();
        // Rows show a marker stub until their image loads, and images are cached in memory and on
        // disk.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.marker).cacheInMemory().cacheOnDisc()
            .build();
        queryFlights();
    }

    public void queryFlightNextDay(View v) {
        // Adding to DAY_OF_YEAR carries into the month and year, so the last day of a month steps
        // to the first of the next.
        departDate.add(Calendar.DAY_OF_YEAR, 1);
        dayView.setText(dateFormat.format(departDate.getTime()));
        queryFlights();
    }

    public void queryFlightPreDay(View v) {
        departDate.add(Calendar.DAY_OF_YEAR, -1);
        dayView.setText(dateFormat.format(departDate.getTime()));
        queryFlights();
    }

    private void queryFlights() {
        // The final false makes the dialog non-cancelable, so it stays up until code dismisses it.
        progressDialog = ProgressDialog.show(FlightTicketActivity.this, null,
            getString(R.string.flight_progress_querying), false, false);
        // Cities go by code, and the date goes as the same yyyy-MM-dd text shown in the day label.
        FlightDataLoader.searchFlights(orgCity.getCode(), destCity.getCode(),
            dateFormat.format(departDate.getTime()), new FlightSearchCallback(this));
    }

    ImageLoader imageLoader;

    DisplayImageOptions displayOptions;

    ProgressDialog progressDialog;

    TextView routeNumberView;

    List<FlightInfo> tickets = new ArrayList<FlightInfo>();

    BaseAdapter ticketAdapter = new FlightListAdapter(this);

    HashMap<String, String> airports;

    HashMap<String, String> planes;

    HashMap<String, String> airlines;

    private City orgCity;

    private City destCity;

    private Calendar departDate;

    private TextView dayView;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

}
