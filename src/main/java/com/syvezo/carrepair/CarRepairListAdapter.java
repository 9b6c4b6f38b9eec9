/*
 * Adapts the list activity's repairs to list rows that show each shop's company name. It reads
 * activity.repairs on every call instead of caching it, so it follows the activity when the list
 * object is replaced.
 */
package com.syvezo.carrepair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class CarRepairListAdapter extends BaseAdapter {
	final CarRepairActivity activity;

	CarRepairListAdapter(CarRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.repairs.size();
	}

	@Override
	public Object getItem(int i) {
		return this.activity.repairs.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id; rows have no stable id.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ListViewHolder holder;

		// A recycled row already carries its holder in its tag, so the text view lookup happens
		// only once per inflated row.
		if (convertView != null) {
			holder = (ListViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.list_item_car_repair, null);

			holder = new ListViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_repair_name);

			convertView.setTag(holder);
		}

		CarRepair repair = this.activity.repairs.get(position);

		holder.titleView.setText(repair.getCompanyName());

		return convertView;
	}
}
