/*
 * Binds the route fragment's historyPois list to list rows, reading the list on every call so it
 * always shows the current contents. New rows are inflated once and keep a PoiViewHolder in their
 * tag for reuse. Each row's arrow opens the POI on a map through PoiMapClickListener.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.common.model.PoiInfo;

class PoiListAdapter extends BaseAdapter
{
	final BusRouteFragment fragment;

	PoiListAdapter(BusRouteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public int getCount()
	{
		return this.fragment.historyPois.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.fragment.historyPois.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView arrowImage;
		PoiViewHolder holder;
		if (convertView != null)
		{
			// A recycled row already carries the holder stored at creation, so findViewById is
			// skipped.
			holder = (PoiViewHolder) convertView.getTag();
		}
		else
		{
			convertView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.poi_info_list_item, null);
			holder = new PoiViewHolder(this);
			holder.titleView = ((TextView) convertView.findViewById(R.id.poi_info_name));
			holder.descView = ((TextView) convertView.findViewById(R.id.poi_info_desp));
			holder.arrowView = ((ImageView) convertView.findViewById(R.id.arrow));
			convertView.setTag(holder);
		}
		PoiInfo point = (PoiInfo) this.fragment.historyPois.get(position);
		holder.titleView.setText(point.getName());
		// POI types 1 and 3 get a fixed prefix before the address, and every other type shows the
		// bare address.
		switch (point.getPoiType())
		{
		case 1:
			holder.descView.setText("公交站: " + point.getAddress());
			break;
		case 3:
			holder.descView.setText("地铁站: " + point.getAddress());
			break;
		default:
			holder.descView.setText(point.getAddress());

		}
		arrowImage = holder.arrowView;
		// A new listener is attached on each bind because a recycled row may now show a different
		// POI. Reusing the old one would open the wrong place.
		arrowImage.setOnClickListener(new PoiMapClickListener(this, point));
		return convertView;
	}
}
