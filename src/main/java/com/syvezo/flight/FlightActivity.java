/*
 * Flight search form where the user picks origin and destination cities through
 * FlightCityInputActivity and a departure date through a DatePickerPopup, then opens
 * FlightTicketActivity with all three. City picks come back through onActivityResult under request
 * code 0 for origin and 1 for destination, the same codes used to launch the picker. The departure
 * date starts as the current moment, and FlightDateListener replaces it along with the day and
 * date labels.
 */
package com.syvezo.flight;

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

public class FlightActivity extends Activity implements View.OnClickListener {

    /**
     * Acts like the system back key.
     */
    public void back(View view) {
        this.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current city as it was; a confirmed pick returns the City
        // under the "city" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 0:
                startCity = (City) data.getSerializableExtra("city");
                orgButton.setText(startCity.getName());
                break;
            case 1:
                endCity = (City) data.getSerializableExtra("city");
                destButton.setText(endCity.getName());
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views kept in fields are matched by reference, and the switch and search buttons, which
        // are not kept, by id.
        if (view.equals(orgButton)) {
            Intent intent = new Intent(FlightActivity.this, FlightCityInputActivity.class);
            intent.putExtra("tag", "start");
            startActivityForResult(intent, 0);
        } else if (view.equals(destButton)) {
            Intent intent = new Intent(FlightActivity.this, FlightCityInputActivity.class);
            intent.putExtra("tag", "end");
            startActivityForResult(intent, 1);
        } else if (view.equals(departDateView)) {
            showDatePickDialog(view);
        } else if (view.getId() == R.id.flight_search_btn) {
            // Both cities are required; origin is checked first, so when both are missing only the
            // origin toast appears.
            if (startCity == null) {
                CommonUtils.showShortToast(R.string.toast_flight_start_empty);
            } else if (endCity == null) {
                CommonUtils.showShortToast(R.string.toast_flight_end_empty);
            } else {
                Intent intent = new Intent(FlightActivity.this, FlightTicketActivity.class);
                intent.putExtra("org", startCity);
                intent.putExtra("dest", endCity);
                // The Calendar travels as a Serializable extra and is read back with
                // getSerializableExtra on the ticket screen.
                intent.putExtra("depart_time", departDate);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.flight_switch_btn) {
            // Example: origin A with no destination becomes no origin and destination A, and the
            // origin button is cleared to null text.
            City temp = startCity;
            startCity = endCity;
            endCity = temp;
            if (startCity != null) {
                orgButton.setText(startCity.getName());
            } else {
                orgButton.setText(null);
            }
            if (endCity != null) {
                destButton.setText(endCity.getName());
            } else {
                destButton.setText(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_flight);
        orgButton = (Button) findViewById(R.id.flight_org_place);
        orgButton.setOnClickListener(this);
        destButton = (Button) findViewById(R.id.flight_dest_place);
        destButton.setOnClickListener(this);
        departDateView = findViewById(R.id.flight_depart_date);
        departDateView.setOnClickListener(this);
        // Defaults to now, which is why the day label starts as today.
        departDate = Calendar.getInstance();
        TextView dayView = (TextView) findViewById(R.id.day);
        dayView.setText(R.string.today);
        TextView dateView = (TextView) findViewById(R.id.date);
        dateView.setText(dateFormat.format(departDate.getTime()));
        Button switchButton = (Button) findViewById(R.id.flight_switch_btn);
        switchButton.setOnClickListener(this);
        Button searchButton = (Button) findViewById(R.id.flight_search_btn);
        searchButton.setOnClickListener(this);
        datePopup = new DatePickerPopup(this);
        // The listener writes back into departDate and into the two labels found here.
        datePopup.setOnDatePickedListener(new FlightDateListener(this, dayView, dateView));
    }

    public void showDatePickDialog(View view) {
        // Skips the call when the popup is already open, so repeated taps don't show it twice.
        if (!datePopup.isShowing()) {
            datePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Package-visible so FlightDateListener can replace it after a pick.
     */
    Calendar departDate;

    private City startCity;

    private City endCity;

    private Button orgButton;

    private Button destButton;

    private View departDateView;

    /**
     * Date plus abbreviated weekday in the default locale; FlightDateListener shares it for the
     * date label.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEE");

    DatePickerPopup datePopup;

}
