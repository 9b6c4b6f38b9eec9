/*
 * List adapter for the place-search results in TaxiPoiInputActivity.poiResults, which it reads
 * directly for the count, the items and each row. Each row shows the place name and its address,
 * and the address gets a label prefix for types 1 and 3, as the inline comments mark them.
 */
package com.syvezo.taxi.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPoiInfo;
import com.syvezo.taxi.R;

class PoiResultAdapter extends BaseAdapter {

	final TaxiPoiInputActivity activity;

	PoiResultAdapter(TaxiPoiInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// There is no null guard here, so poiResults must exist before the list asks for its
		// count.
		return activity.poiResults.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.poiResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiResultViewHolder holder = null;

		if (convertView != null) {
			holder = (PoiResultViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);
			holder = new PoiResultViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desp = (TextView) convertView.findViewById(R.id.desp);
			// Made visible once, when the row is inflated; recycled rows keep it visible.
			holder.desp.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		}

		MKPoiInfo p = activity.poiResults.get(position);

		holder.name.setText(p.name);

		switch (p.ePoiType) {
		case 1: // bus station
			holder.desp.setText("公交站: " + p.address);
			break;
		case 3: // subway station
			holder.desp.setText("地铁站: " + p.address);
			break;
		default:
			holder.desp.setText(p.address);
			break;
		}
		return convertView;
	}

}
