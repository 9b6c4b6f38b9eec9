/*
 * Lists the plans of the activity's transit search result, one row per plan. Each row shows the
 * plan's 1-based number, its line titles joined by "->" and its distance in kilometres. Plans are
 * read straight from the map search result, and a null result gives an empty list. Rows are
 * recycled through BusTransitPlanViewHolder.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.syvezo.bus.R;

import java.text.DecimalFormat;

class BusTransitPlanAdapter extends BaseAdapter {
	final BusRouteResultActivity activity;

	private DecimalFormat distanceFormat = new DecimalFormat("0.0 公里");

	BusTransitPlanAdapter(BusRouteResultActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.routeResult == null ? 0 : activity.routeResult.getNumPlan();
	}

	public Object getItem(int position) {
		return activity.routeResult.getPlan(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BusTransitPlanViewHolder holder;

		if (convertView != null) {
			holder = (BusTransitPlanViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.bus_route_list_item, null);
			holder = new BusTransitPlanViewHolder(this);

			holder.routeId = (TextView) convertView.findViewById(R.id.bus_route_id);
			holder.routeName = (TextView) convertView.findViewById(R.id.bus_route_name);
			holder.routeDesc = (TextView) convertView.findViewById(R.id.bus_route_desp);

			convertView.setTag(holder);
		}

		holder.routeId.setText(String.valueOf(position + 1));

		String planName = "";

		MKTransitRoutePlan plan = activity.routeResult.getPlan(position);

		// The separator goes before every line except the first, so there is no trailing "->" to
		// trim.
		for (int i = 0; i < plan.getNumLines(); i++) {
			if (i > 0) {
				planName += "->";
			}

			String title = plan.getLine(i).getTitle();
			// Only the part of a title before its first '(' is kept, e.g. "X(Y)" becomes "X"; a
			// title without '(' is used whole.
			int startIndex = title.indexOf('(');

			if (startIndex < 0) {
				planName += title;
			} else {
				planName += title.substring(0, startIndex);
			}
		}

		holder.routeName.setText(planName);
		// Distance is treated as metres: 12345 becomes 12.345 and is formatted as "12.3 公里".
		holder.routeDesc.setText(distanceFormat.format(plan.getDistance() / 1000.0));

		return convertView;
	}
}
