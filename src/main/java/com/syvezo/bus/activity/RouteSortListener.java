/*
 * Sorts the activity's transfer routes again, in place, whenever a sort option is checked,
 * choosing transfer count, station count or distance as the order, and then refreshes the list.
 */
package com.syvezo.bus.activity;

import android.widget.RadioGroup;

import com.syvezo.bus.R;

import java.util.Collections;
import java.util.Comparator;

class RouteSortListener implements RadioGroup.OnCheckedChangeListener {
	final BusRouteResultActivity2 activity;

	RouteSortListener(BusRouteResultActivity2 activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Nothing happens before a search result has set routes.
		if (activity.routes != null) {
			// Any checked id other than the two below falls back to the distance comparator.
			Comparator c = activity.distanceComparator;

			if (checkedId == R.id.bus_order_transfer) {
				c = activity.transferComparator;
			} else if (checkedId == R.id.bus_order_station) {
				c = activity.stationCountComparator;
			}

			// Because the sort is in place, row numbers and click positions both follow the new
			// order.
			Collections.sort(activity.routes, c);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
