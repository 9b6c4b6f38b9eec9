/*
 * Shows the station names held in activity.stations as a list, narrowed by a search filter.
 * filterStations rebuilds the private items list and calls notifyDataSetChanged, and the view
 * methods read only from items. Rows are recycled through a StationViewHolder that is stored as
 * each row's tag.
 */
package com.syvezo.ruralbus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class StationSearchAdapter extends BaseAdapter {
	/**
	 * Working copy that the list displays. It is refilled from activity.stations on every filter
	 * call, so the source list itself is never changed.
	 */
	List<String> items = new ArrayList<String>();
	final RuralStationInputActivity activity;

	StationSearchAdapter(RuralStationInputActivity activity) {
		this.activity = activity;
	}

	/**
	 * A non-empty filter keeps the stations that contain it as a case-sensitive substring. A null
	 * or empty filter restores every station. Example: the filter "Gate" keeps "North Gate" and
	 * "Gate Road" but drops "gate st".
	 */
	public void filterStations(String filter) {
		if (!TextUtils.isEmpty(filter)) {
			items.clear();
			for (String s : activity.stations) {
				if (s.contains(filter)) {
					items.add(s);
				}
			}
			this.notifyDataSetChanged();
		} else {
			items.clear();
			items.addAll(activity.stations);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		StationViewHolder holder;
		// A recycled row already carries its holder as its tag, so findViewById runs only once for
		// each inflated row.
		if (view != null) {
			holder = (StationViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);
			holder = new StationViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		}
		String item = items.get(position);
		holder.nameView.setText(item);
		return view;
	}

}
