/*
 * Lists tickets for the route and date passed in by CoachQueryActivity. queryTickets starts a
 * fresh search: it shows a blocking dialog, detaches the load-more footer, sets page to 0, clears
 * tickets and calls requestTickets. loadMore switches the footer to its loading state and requests
 * again. TicketQueryCallback appends results to the shared tickets list and dismisses the dialog.
 * The next-day and previous-day handlers shift travelDate by one day, then query afresh.
 */
package com.syvezo.coach;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CoachTicketActivity extends Activity {

    private CoachStation orgStation;
    private CoachStation destStation;
    private Calendar travelDate;
    /**
     * Shared with TicketAdapter for drawing and with TicketQueryCallback, which appends to it.
     */
    List<CoachTicket> tickets = new ArrayList<CoachTicket>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private View footerView;
    TextView loadMoreText;
    LinearLayout loadingLayout;
    private ListView ticketList;
    BaseAdapter ticketAdapter = new TicketAdapter(this);
    ProgressDialog progressDialog;
    /**
     * queryTickets sets page to 0; the callbacks restore the footer's load-more text only when
     * page is above 0.
     */
    int page;
    private TextView dayText;

    private void queryTickets() {
        // The dialog cannot be cancelled; TicketQueryCallback dismisses it on success and on
        // failure.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.coach_progress_tickets_querying), false, false);
        removeFooter();
        page = 0;
        tickets.clear();
        ticketAdapter.notifyDataSetChanged();
        requestTickets();
    }

    final void loadMore() {
        loadMoreText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        requestTickets();
    }
    private void requestTickets() {
        // Both station ids and the date, formatted as yyyy-MM-dd, fill the three placeholders of
        // ticketPath.
        CoachApi.fetchTickets(this.orgStation.getStationId(), this.destStation.getStationId(), dateFormat.format(travelDate.getTime()), new TicketQueryCallback(this));
    }


    final void removeFooter() {
        // Removes the footer only while one is attached, so repeated calls do nothing.
        if (ticketList.getFooterViewsCount() > 0) {
            ticketList.removeFooterView(footerView);
        }

    }

    public void back(View view) {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_ticket);
        Intent intent = getIntent();
        this.orgStation = (CoachStation)intent.getSerializableExtra("org");
        this.destStation = (CoachStation)intent.getSerializableExtra("dest");
        this.travelDate = (Calendar)intent.getSerializableExtra("start_time");
        
        TextView routeText = (TextView) this.findViewById(R.id.coach_route_name);

        // A destination name that already contains "-" is treated as the whole route; otherwise
        // origin "A" and destination "B" give "A-B".
        if(destStation.getStationName().contains("-")) {
            routeText.setText(destStation.getStationName());
        } else {
        	String routeName = new StringBuilder().append(this.orgStation.getStationName()).append("-").append(destStation.getStationName()).toString();
            routeText.setText(routeName);
        }
        
        dayText = (TextView) findViewById(R.id.coach_day);
        dayText.setText(dateFormat.format(travelDate.getTime()));
        
        // Inflated once; the same footer view is reused for every list reset.
        footerView = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);

        loadMoreText = (TextView) footerView.findViewById(R.id.more_id);

        loadingLayout = (LinearLayout) footerView.findViewById(R.id.load_id);

        loadMoreText.setOnClickListener(new LoadMoreClickListener(this));

        ticketList = (ListView) findViewById(R.id.coach_list);
        // Adding the footer before setAdapter lets the ListView wrap the adapter for footers,
        // which older Android versions require; the footer is then removed at once.
        ticketList.addFooterView(footerView);
        ticketList.setAdapter(ticketAdapter);
        removeFooter();
        queryTickets();
    }

    public void queryCoachNextDay(View v) {

        // Calendar.add with DAY_OF_YEAR carries over month and year ends, so the next day after a
        // year's last day falls in the following year.
        travelDate.add(Calendar.DAY_OF_YEAR, 1);
        dayText.setText(dateFormat.format(travelDate.getTime()));
        queryTickets();
    }

    public void queryCoachPreDay(View v) {

    	// No lower bound, so dates before today can be queried.
    	travelDate.add(Calendar.DAY_OF_YEAR, -1);
        dayText.setText(dateFormat.format(travelDate.getTime()));
        queryTickets();
    }
}
