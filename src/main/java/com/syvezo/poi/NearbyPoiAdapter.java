/*
 * List adapter that reads the nearby-search activity's pois list directly, so whoever changes that
 * list must call notifyDataSetChanged afterwards. Each row shows a result's name and address, and
 * recycled rows are reused through a view holder kept in the row's tag.
 */
package com.syvezo.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class NearbyPoiAdapter extends BaseAdapter {
	
	private final PoiSearchNearbyActivity activity;
	
	NearbyPoiAdapter(PoiSearchNearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.pois.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.pois.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyPoiViewHolder viewHolder;
		
		// A recycled row already carries its holder, so findViewById runs only once for each
		// inflated row.
		if (convertView != null) {
			viewHolder = (NearbyPoiViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);

			viewHolder = new NearbyPoiViewHolder(this);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.desp);

			convertView.setTag(viewHolder);
		}

        PoiInfo item = activity.pois.get(position);
        viewHolder.nameText.setText(item.name);
        viewHolder.addressText.setText(item.address);

		return convertView;
	}
}
