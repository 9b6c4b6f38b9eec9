/*
 * Lists trains between two stations for one day, lets the user step the date, and opens a train's
 * details. Origin, destination, date and class filter come from TrainActivity's intent extras.
 * loadTickets queries TrainApi with a TrainListCallback that receives this activity, which is why
 * tickets, routeNumView and progressDialog are package-visible. Each query opens a progress dialog
 * the user cannot cancel. Tapping a row queries that train's stops, and loadSeats queries fares
 * through FareCallback.
 */
package com.syvezo.train;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrainTicketActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Queries and the day label use the date only, without a time or weekday.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private TrainStation originStation;
	private TrainStation destStation;
	private Calendar departDate;
	private String trainClass;
	private TextView dayView;

	List<TrainTicketInfo> tickets = new ArrayList<TrainTicketInfo>();
	BaseAdapter adapter = new TrainTicketAdapter(this);
	TextView routeNumView;

	ProgressDialog progressDialog;

	private void loadTickets() {
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.train_progress_querying), false, false);
		// trainClass does not go into the URL; TicketListCallback filters by it after the reply
		// arrives.
		TrainApi.queryTickets(originStation.getStationCode(),
				destStation.getStationCode(),
				dateFormat.format(departDate.getTime()), trainClass,
				new TrainListCallback(this));
	}

	final void loadSeats(TrainTicketInfo ticket) {
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.train_progress_querying), false, false);
		// Fares are keyed by the station numbers along the train's route rather than by station
		// codes, and they also take the seat-type string from the ticket reply.
		TrainApi.queryTrainSeats(ticket.getTrainNo(),
				ticket.getFromStationNo(), ticket.getToStationNo(),
				dateFormat.format(departDate.getTime()),
				ticket.getSeatTypes(), new FareCallback(this));
	}

	public void back(View v) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_ticket);
		Intent i = this.getIntent();
		originStation = (TrainStation) i.getSerializableExtra("org");
		destStation = (TrainStation) i.getSerializableExtra("dest");
		departDate = (Calendar) i.getSerializableExtra("depart_time");
		trainClass = i.getStringExtra("train_class");
		((TextView) findViewById(R.id.train_route_name)).setText(originStation
				.getStationName() + "-" + destStation.getStationName());
		dayView = (TextView) findViewById(R.id.train_day);
		dayView.setText(dateFormat.format(departDate.getTime()));
		routeNumView = ((TextView) findViewById(R.id.train_route_num));
		ListView ticketListView = (ListView) findViewById(R.id.train_list);
		ticketListView.setAdapter(adapter);
		ticketListView.setOnItemClickListener(this);
		loadTickets();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TrainTicketInfo ticket = tickets.get(position);
		progressDialog = ProgressDialog.show(this, null,
				getString(R.string.train_progress_querying), false, false);
		// Stops are queried with the station telecodes, and the tapped ticket is handed to
		// TrainStopsCallback along with this activity.
		TrainApi.queryTrainStops(ticket.getTrainNo(),
				ticket.getFromStationCode(), ticket.getToStationCode(),
				dateFormat.format(departDate.getTime()), new TrainStopsCallback(
						this, ticket));
	}

	public void queryTrainTicketNextDay(View view) {
		// Changes departDate in place. Adding to DAY_OF_YEAR carries over into the next month or
		// year, so stepping from a month's last day gives the first day of the next month. Each
		// step runs a new query.
		departDate.add(Calendar.DAY_OF_YEAR, 1);
		dayView.setText(dateFormat.format(departDate.getTime()));
		loadTickets();
	}

	public void queryTrainTicketPreDay(View view) {
		// Steps back one day in the same way and queries again.
		departDate.add(Calendar.DAY_OF_YEAR, -1);
		dayView.setText(dateFormat.format(departDate.getTime()));
		loadTickets();
	}

}
