/*
 * Multi-select list adapter for TaxiHistoryActivity.historyRecords. Selection is kept as row
 * positions in selectedPositions, which SelectionChangeListener fills as row checkboxes change.
 * getSelectedUuids turns those positions into record uuids for deletion. Checkboxes appear only
 * while the activity's editing flag is set, and rows are recycled through a RecordViewHolder in
 * the view's tag.
 */
package com.syvezo.taxi.activity;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvezo.taxi.R;
import com.syvezo.taxi.model.TaxiOrderRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可多选的历史记录Adapter
 * 
 */
class SelectableRecordAdapter extends BaseAdapter {

	final TaxiHistoryActivity activity;
	/**
	 * Positions index historyRecords, so they identify the right records only while that list
	 * keeps its order and contents.
	 */
	List<Integer> selectedPositions = new ArrayList<Integer>();

	SelectableRecordAdapter(TaxiHistoryActivity activity) {
		this.activity = activity;
	}

	public List<String> getSelectedUuids() {
		List<String> list = new ArrayList<String>();

		// Sorting makes the uuids follow list order; for example, positions [3, 0] give the uuid
		// of row 0 and then that of row 3.
		Collections.sort(selectedPositions);
		for (Integer pos : selectedPositions) {
			TaxiOrderRecord record = activity.historyRecords.get(pos.intValue());
			list.add(record.getUUID());
		}
		return list;
	}

	public void clearSelection() {
		selectedPositions.clear();
	}

	@Override
	public int getCount() {
		return activity.historyRecords == null ? 0 : activity.historyRecords.size();
	}

	@Override
	public Object getItem(int position) {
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
			holder.deactive = (TextView) convertView.findViewById(R.id.deactive);
			holder.cancelButton = (Button) convertView.findViewById(R.id.cancel);
			// This adapter never shows the cancel button, so the button is hidden once, at
			// inflation.
			holder.cancelButton.setVisibility(View.GONE);
			holder.selected = (CheckBox) convertView.findViewById(R.id.selected);
			convertView.setTag(holder);
		}

		TaxiOrderRecord record = activity.historyRecords.get(position);

		holder.time.setText(DateFormat.format("MM-dd kk:mm", record.getAppTime()));
		holder.from.setText(record.getOnAddr());
		if (record.getState() == 2) {
			holder.deactive.setVisibility(View.VISIBLE);
		} else {
			holder.deactive.setVisibility(View.GONE);
		}
		// Detaching the old listener first stops the setChecked calls below from firing a recycled
		// row's listener, which is bound to a different position and would change the selection.
		holder.selected.setOnCheckedChangeListener(null);
		if (activity.editing) {
			if (selectedPositions.contains(Integer.valueOf(position))) {
				holder.selected.setChecked(true);
			} else {
				holder.selected.setChecked(false);
			}
			holder.selected.setVisibility(View.VISIBLE);
		} else {
			// Outside edit mode the boxes show unchecked, but selectedPositions is not touched
			// here; only clearSelection empties it.
			holder.selected.setChecked(false);
			holder.selected.setVisibility(View.GONE);
		}

		// Attached after the checked state is set, so only later changes update the selection.
		holder.selected.setOnCheckedChangeListener(new SelectionChangeListener(this, position));

		return convertView;
	}

}
