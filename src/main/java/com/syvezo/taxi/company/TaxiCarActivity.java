/*
 * Searches taxis by plate and lists each match with its company. doTaxiCarSearch passes a trimmed,
 * non-empty plate to searchCars, which shows a progress dialog and queries TaxiCompanyService;
 * TaxiCarQueryCallback then refills cars and refreshes the adapter, which reads that same list.
 * Other handlers go back, open the company list or open the phone dialer.
 */
package com.syvezo.taxi.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.syvezo.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class TaxiCarActivity extends Activity {
    private EditText searchInput;

    ListView carList;

    /**
     * Shared state: the query callback clears and refills it in place, and TaxiCarAdapter reads it
     * for every row.
     */
    List<TaxiCar> cars = new ArrayList<TaxiCar>();

    BaseAdapter adapter = new TaxiCarAdapter(this);

    private void searchCars(String plate) {
        // The user cannot cancel it, so it stays up until the query callback dismisses it on
        // success or failure.
        final ProgressDialog dialog = ProgressDialog.show(this, null, "查询中", false, false);
        TaxiCompanyService.getInstance().queryCarsByPlate(plate, new TaxiCarQueryCallback(this, dialog));
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * 查询
     *
     * @param view 视图
     */
    public void doTaxiCarSearch(View view) {
        String plate = searchInput.getText().toString().trim();
        // An empty or all-space plate does nothing: no request is sent and the keyboard stays
        // open.
        if (plate.length() != 0) {
            InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            searchCars(plate);
        }
    }

    public void goTaxiCompany(View view) {
        startActivity(new Intent(this, TaxiCompanyActivity.class));
    }

    public void goTaxiComplaint(View view) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "2353868"));
        startActivity(intent);
    }

    public void goTaxiMonitor(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12328"));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.taxi_car_activity);

        searchInput = (EditText) findViewById(R.id.taxi_car_plate_input);
        carList = (ListView) findViewById(R.id.taxi_car_list);
        carList.setAdapter(adapter);
    }
}
