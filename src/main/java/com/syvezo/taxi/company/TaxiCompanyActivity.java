/*
 * Lists taxi companies, loading them once when the screen is created. loadCompanies empties the
 * list and refreshes the adapter, so old rows disappear while the blocking progress dialog is up.
 * It then asks TaxiCompanyService for companies, and TaxiCompanyQueryCallback stores the result
 * back into companies.
 */
package com.syvezo.taxi.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.syvezo.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class TaxiCompanyActivity extends Activity {
    private ListView companyList;

    /**
     * Not final: the query callback replaces this reference, and the adapter reads the field
     * afresh on each call.
     */
    List<TaxiCompany> companies = new ArrayList<TaxiCompany>();

    BaseAdapter adapter = new TaxiCompanyAdapter(this);

    private void loadCompanies(String city) {
        final ProgressDialog dialog = ProgressDialog.show(this, null, "查询中", false, false);
        companies.clear();
        adapter.notifyDataSetChanged();
        TaxiCompanyService.getInstance().queryCompanies(city, new TaxiCompanyQueryCallback(this, dialog));
    }

    public void back(View view) {
        onBackPressed();
    }

    public void goTaxiCar(View view) {
        startActivity(new Intent(this, TaxiCarActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.taxi_company_activity);

        companyList = (ListView) findViewById(R.id.taxi_company_list);
        companyList.setAdapter(adapter);

        loadCompanies("all");
    }
}
