/*
 * Lists the transfer routes held by BusRouteResultActivity2, one row per route. Each row shows the
 * route's 1-based number, its bus line names joined by "->" and its total distance in kilometres.
 * Rows are recycled through BusTransferRouteViewHolder, and a null routes list gives an empty
 * list.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.model.BusTransferSegment;

import java.text.DecimalFormat;

class BusTransferRouteAdapter extends BaseAdapter {
	final BusRouteResultActivity2 activity;

	/**
	 * Formats kilometres to one decimal with the unit appended, e.g. 12.345 becomes "12.3 公里".
	 */
	private DecimalFormat distanceFormat = new DecimalFormat("0.0 公里");

	BusTransferRouteAdapter(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.routes == null ? 0 : activity.routes.size();
	}

	public Object getItem(int position) {
		return activity.routes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BusTransferRouteViewHolder holder;

		if (convertView != null) {
			holder = (BusTransferRouteViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.bus_route_list_item, null);
			holder = new BusTransferRouteViewHolder(this);

			holder.routeId = (TextView) convertView.findViewById(R.id.bus_route_id);
			holder.routeName = (TextView) convertView.findViewById(R.id.bus_route_name);
			holder.routeDesc = (TextView) convertView.findViewById(R.id.bus_route_desp);

			convertView.setTag(holder);
		}

		// Numbering follows the current order of routes, so sorting them again renumbers the rows.
		holder.routeId.setText(String.valueOf(position + 1));

		BusTransferRoute route = activity.routes.get(position);
		String planName = "";

		for (BusTransferSegment segment : route.getSegments()) {
			planName += segment.getBusLine().getLineName();
			planName += "->";
		}

		// Drops the "->" appended after the last line name, e.g. "A->B->" becomes "A->B".
		planName = planName.substring(0, planName.length() - 2);

		holder.routeName.setText(planName);
		// Total distance is treated as metres and shown in kilometres.
		holder.routeDesc.setText(distanceFormat.format(route.getTotalDistance() / 1000.0));

		return convertView;
	}
}
