/*
 * Feeds the home grid from a list of ServiceItem, one cell per item. getView inflates a cell only
 * when no recycled view is given, and keeps its title and icon views in a ServiceViewHolder stored
 * as the view's tag. It then fills them from the item at that position.
 */
package com.syvezo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class ServiceListAdapter extends BaseAdapter {
	final ServiceListFragment fragment;

	private List<ServiceItem> serviceItems;

	public ServiceListAdapter(ServiceListFragment fragment, List serviceItems) {
		super();
		this.fragment = fragment;
		this.serviceItems = serviceItems;
	}

	public ServiceItem getServiceItem(int position) {
		return serviceItems.get(position);
	}

	@Override
	public int getCount() {
		return serviceItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getServiceItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder holder = null;
		// Recycled views already carry a holder in their tag, so the lookups by id run once per
		// inflated cell.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment
					.getActivity());
			convertView = inflater.inflate(R.layout.service_item, null);
			holder = new ServiceViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.service_item_title);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.service_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}
		ServiceItem item = getServiceItem(position);
		holder.titleView.setText(item.label);
		holder.iconView.setImageResource(item.iconRes);
		return convertView;
	}
	
}
