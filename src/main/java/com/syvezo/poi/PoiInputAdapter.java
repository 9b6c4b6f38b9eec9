/*
 * Adapter over DrivingPoiInputActivity's poiList that renders search suggestions as
 * name-plus-description rows, recycling rows through a PoiInputViewHolder stored in each row's
 * tag. The description is the address, with a label prefixed when the result's ePoiType is 1 or 3.
 */
package com.syvezo.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPoiInfo;

class PoiInputAdapter extends BaseAdapter {
	private final DrivingPoiInputActivity activity;
	PoiInputAdapter(DrivingPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.poiList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.poiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiInputViewHolder viewHolder;

		if (convertView != null) {
			viewHolder = (PoiInputViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);

			viewHolder = new PoiInputViewHolder(this);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			viewHolder.despText = (TextView) convertView.findViewById(R.id.desp);
			// Set only when a row is first inflated; recycled rows keep their visible state.
			viewHolder.despText.setVisibility(View.VISIBLE);

			convertView.setTag(viewHolder);
		}

		MKPoiInfo item = activity.poiList.get(position);

		viewHolder.nameText.setText(item.name);

		// For example, ePoiType 3 with address X shows "地铁站: X"; types other than 1 and 3 show the
		// bare address.
		switch (item.ePoiType) {
		case 1:
			viewHolder.despText.setText("公交站: " + item.address);
			break;
		case 3:
			viewHolder.despText.setText("地铁站: " + item.address);
			break;
		default:
			viewHolder.despText.setText(item.address);
			break;
		}

		return convertView;
	}
}
