/*
 * List adapter for TaxiHistoryActivity's reservation records; it reads reserveRecords directly, so
 * the activity must call notifyDataSetChanged after changing that list. Rows reuse recycled views
 * through a RecordViewHolder kept in the view's tag. Each row shows the appointment time and
 * pickup address, and its cancel button leads to the activity's cancelReserve.
 */
package com.syvezo.taxi.activity;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;

/**
 * 约车历史记录Adapter
 * 
 */
class OrderRecordAdapter extends BaseAdapter {

	final TaxiHistoryActivity activity;

	OrderRecordAdapter(TaxiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.reserveRecords == null ? 0 : activity.reserveRecords.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the record at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;

		if (convertView != null) {
			holder = (RecordViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.record_item_passenger, null);
			holder = new RecordViewHolder(activity);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.from = (TextView) convertView.findViewById(R.id.from);
			holder.cancelButton = (Button) convertView.findViewById(R.id.cancel);
			holder.deactive = (TextView) convertView.findViewById(R.id.deactive);

			convertView.setTag(holder);
		}

		TaxiOrderRecord record = activity.reserveRecords.get(position);
		// State 1 shows the cancel button and state 2 shows the deactive label; any other state
		// shows neither.
		if (record.getState() == 1) {
			holder.cancelButton.setVisibility(View.VISIBLE);
		} else {
			holder.cancelButton.setVisibility(View.GONE);
		}
		if (record.getState() == 2) {
			holder.deactive.setVisibility(View.VISIBLE);
		} else {
			holder.deactive.setVisibility(View.GONE);
		}
		holder.time.setText(DateFormat.format("MM-dd kk:mm", record.getAppTime()));
		holder.from.setText(record.getOnAddr());
		// A new listener is set on every bind, so a recycled row cancels the record it currently
		// shows rather than the one it showed before.
		holder.cancelButton.setOnClickListener(new CancelClickListener(this, record));

		return convertView;
	}

}
