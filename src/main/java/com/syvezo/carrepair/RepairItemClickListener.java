/*
 * Opens the detail screen for a tapped shop. The shop comes from the adapter through
 * getItemAtPosition and travels as a serialized extra under "item", the key
 * CarRepairDetailActivity reads.
 */
package com.syvezo.carrepair;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RepairItemClickListener implements AdapterView.OnItemClickListener {
	final CarRepairActivity activity;

	RepairItemClickListener(CarRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		CarRepair repair = (CarRepair) adapterView.getItemAtPosition(i);

		Intent intent = new Intent(this.activity,
				CarRepairDetailActivity.class);
		intent.putExtra("item", repair);
		this.activity.startActivity(intent);
	}
}
