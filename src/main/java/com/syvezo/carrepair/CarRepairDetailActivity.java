package com.syvezo.carrepair;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvezo.common.utils.LocationHelper;

public class CarRepairDetailActivity extends Activity {
	CarRepair repair;
	
	LocationHelper locationHelper;
    
    public void back(View view) {
        onBackPressed();
    }  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // Every view below is filled from the CarRepair read from the "item" extra, which must be
        // present. String.format shows a missing rescue person or contact as the text "null", e.g.
        // "null(contact)".
        setContentView(R.layout.activity_car_repair_detail);

        //helper for location service
        locationHelper = LocationHelper.getInstance();

        //get selected repair info object from intent
        repair = (CarRepair) getIntent().getSerializableExtra("item");

        ((TextView) findViewById(R.id.tv_company_name)).setText(repair.getCompanyName());
        ((TextView) findViewById(R.id.tv_credit_level)).setText(repair.getLastYearCreditLevel());
        ((TextView) findViewById(R.id.tv_brand)).setText(repair.getFranchisedRepairBrand());
        ((TextView) findViewById(R.id.tv_address)).setText(repair.getAddress());

        ((LinearLayout) findViewById(R.id.ly_route)).setOnClickListener(new RouteClickListener(CarRepairDetailActivity.this));

        ((TextView) findViewById(R.id.tv_rescue_contact)).setText(String.format("%s(%s)",
        		repair.getRescurePerson(), repair.getRescureContact()));
        ((LinearLayout) findViewById(R.id.ly_rescue_contact)).setOnClickListener(new RescueContactClickListener(CarRepairDetailActivity.this));

        ((TextView) findViewById(R.id.tv_rescue_phone)).setText(repair.getRescureHotLine24h());
        ((LinearLayout) findViewById(R.id.ly_rescue_phone)).setOnClickListener(new RescueHotlineClickListener(CarRepairDetailActivity.this));

        // Each row listener gets this activity and reads repair and locationHelper from it when
        // tapped, which is why those fields are package-visible.
        findViewById(R.id.ly_rate).setOnClickListener(new RateClickListener(CarRepairDetailActivity.this));
    }
}
