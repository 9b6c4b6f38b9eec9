/*
 * Collects an origin station, a destination station and a travel date, then opens the ticket list.
 * Station choices go through CoachStationInputActivity with request codes 0 and 1, and
 * onActivityResult stores the returned "station" extra in orgStation or destStation. The date
 * lives in the calendar field, which DatePickCallback replaces when the popup picks a date. Search
 * passes both stations and that Calendar to CoachTicketActivity as "org", "dest" and "start_time".
 * An "org" extra in the launching intent preselects the origin and locks it.
 */
package com.syvezo.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.views.DatePickerPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CoachQueryActivity extends Activity implements View.OnClickListener {

    private Button orgButton;

    private Button destButton;

    private CoachStation orgStation;

    private CoachStation destStation;

    private View departDateView;
    /**
     * Package-visible so DatePickCallback can replace it; onCreate starts it at the current
     * instant.
     */
    Calendar calendar;
    /**
     * Shows the date followed by the abbreviated weekday name; DatePickCallback also formats with
     * it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEE");

    DatePickerPopup datePopup;

    public void back(View v) {

        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both stations unchanged; request code 0 means origin and 1
        // means destination, matching onClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Expects the CoachStation that CoachStationInputActivity.onItemClick stores
                    // under "station".
                    this.orgStation = (CoachStation) data.getSerializableExtra("station");
                    orgButton.setText(orgStation.getStationName());
                    break;
                case 1:
                    this.destStation = (CoachStation) data.getSerializableExtra("station");
                    destButton.setText(destStation.getStationName());
                    break;
            }
        }
    }


    public void onClick(View v) {

        // The first three branches compare view references kept in onCreate; the last two compare
        // view ids.
        if (v.equals(orgButton)) {
            Intent intent = new Intent(this, CoachStationInputActivity.class);
            intent.putExtra("tag", "start");
            startActivityForResult(intent, 0);

        } else if (v.equals(destButton)) {
            Intent intent = new Intent(this, CoachStationInputActivity.class);
            intent.putExtra("tag", "end");
            startActivityForResult(intent, 1);

        } else if (v.equals(departDateView)) {

            showDatePickDialog(v);


        } else if (v.getId() == R.id.coach_search_btn) {

            // Both stations must be chosen; a missing one shows a toast and stops the search.
            if (this.orgStation == null) {
                CommonUtils.showShortToast(R.string.toast_coach_start_empty);
                return;
            }

            if (this.destStation == null) {
                CommonUtils.showShortToast(R.string.toast_coach_end_empty);
                return;
            }

            Intent intent = new Intent(this, CoachTicketActivity.class);
            intent.putExtra("org", this.orgStation);
            intent.putExtra("dest", this.destStation);
            // The Calendar goes as a Serializable extra; CoachTicketActivity reads it back under
            // "start_time" and shifts it day by day.
            intent.putExtra("start_time", this.calendar);
            startActivity(intent);

        } else if (v.getId() == R.id.coach_switch_btn) {

            // Swaps origin and destination; either may be null, so each button shows a station
            // name or is cleared.
            CoachStation s = this.orgStation;
            this.orgStation = destStation;
            destStation = s;
            if(this.orgStation!=null) {
            	orgButton.setText(this.orgStation.getStationName());
            } else {
            	orgButton.setText(null);
            }
            if(destStation!=null) {
            	destButton.setText(destStation.getStationName());
            } else {
            	destButton.setText(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_query);
        this.orgButton = (Button) this.findViewById(R.id.coach_org_place);
        orgButton.setOnClickListener(this);

        this.destButton = (Button) this.findViewById(R.id.coach_dest_place);
        destButton.setOnClickListener(this);
        departDateView = this.findViewById(R.id.coach_depart_date);
        departDateView.setOnClickListener(this);

        // The default travel date is now, so the day label starts as today.
        calendar = Calendar.getInstance();

        TextView dayText = (TextView) this.findViewById(R.id.day);
        dayText.setText(R.string.today);
        TextView dateText = (TextView) this.findViewById(R.id.date);
        dateText.setText(dateFormat.format(calendar.getTime()));

        Button reverseBtn = (Button) this.findViewById(R.id.coach_switch_btn);
        reverseBtn.setOnClickListener(this);
        Button searchBtn = (Button) this.findViewById(R.id.coach_search_btn);
        searchBtn.setOnClickListener(this);

        datePopup = new DatePickerPopup(this);
        // The callback receives both labels so it can rewrite them after a pick.
        datePopup.setOnDatePickedListener(new DatePickCallback(this, dayText, dateText));

        // Optional preset origin: when it is present, the origin button and the swap button stop
        // taking clicks, so the origin cannot change. Any exception while reading the extra is
        // ignored.
        try {
            this.orgStation = (CoachStation) this.getIntent().getSerializableExtra("org");
            if (this.orgStation != null) {
                orgButton.setText(this.orgStation.getStationName());
                orgButton.setClickable(false);
                reverseBtn.setClickable(false);
            }
        } catch (Exception e) {
        }
    }

    public void showDatePickDialog(View v) {

        // Shows the popup only when it is not already showing, anchored to the bottom centre.
        if (!datePopup.isShowing()) {
            datePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

}
