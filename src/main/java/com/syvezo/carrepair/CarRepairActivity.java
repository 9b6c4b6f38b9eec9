/*
 * Lists repair shops for the area chosen in a spinner. Each selection clears the list, shows a
 * blocking progress dialog and asks the shared API for shops; RepairListCallback later swaps in
 * the result and closes the dialog. The adapter, listeners and callback all reach back into the
 * package-visible fields here.
 */
package com.syvezo.carrepair;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class CarRepairActivity extends Activity {
    private ListView listView;
    
    /**
     * The adapter reads this field on every call, so replacing the list object, as the callback
     * does, is enough to show new data.
     */
    List<CarRepair> repairs = new ArrayList<CarRepair>();
    
    Spinner spinner;
    
    BaseAdapter adapter = new CarRepairListAdapter(CarRepairActivity.this);
    
    final void loadRepairs(String keyword) {
        // Not cancelable, so the user waits until the callback dismisses it on success or failure.
        final ProgressDialog dialog = ProgressDialog.show(CarRepairActivity.this, null,
                CarRepairActivity.this.getString(R.string.network_loading), false, false);
        
        // Emptied at once so shops from the previous area are not shown while the new ones load.
        repairs.clear();
        adapter.notifyDataSetChanged();
        
        CarRepairApi.getInstance().loadSimpleRepairs("济宁市" + keyword,
                new RepairListCallback(CarRepairActivity.this, dialog));
    }
	
    public void back(View view) {
        onBackPressed();
    }
    
    public void goCarRepairMap(View view) {
    	Intent intent = new Intent(this, CarRepairMapActivity.class);
    	startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_car_repair);
    	
    	listView = (ListView) this.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RepairItemClickListener(CarRepairActivity.this));
        
        spinner = (Spinner) findViewById(R.id.spinner);
        // There is no explicit first load; it comes from the spinner reporting its initial
        // selection.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(CarRepairActivity.this));  
    }
}
