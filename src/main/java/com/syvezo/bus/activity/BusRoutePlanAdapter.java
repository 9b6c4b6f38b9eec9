/*
 * Renders each step of a chosen transfer plan as a list row, taking the row text from the
 * activity's summaryStops (parsed as HTML) and the row kind from the entry of summarySteps at the
 * same position. Rows are recycled through a BusRoutePlanViewHolder stored in the view's tag, so
 * each bind sets the visibility and background of every view it uses again, and nothing is left
 * over from the step the row showed before.
 */
package com.syvezo.bus.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.bus.R;

/**
 * Lists the steps of one transfer plan, one row per entry of the activity's parallel summaryStops
 * and summarySteps lists.
 */
class BusRoutePlanAdapter extends BaseAdapter {
	final BusRoutePlanActivity2 activity;

	BusRoutePlanAdapter(BusRoutePlanActivity2 activity) {
		this.activity = activity;
	}

	public int getCount() {
		// Row count comes from summaryStops, so summarySteps must be at least as long or the get by
		// position fails.
		return activity.summaryStops.size();
	}

	/**
	 * The position itself is returned as the item, so callers receive an Integer and not a step.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled convertView already carries its holder in its tag; only a new row is inflated and
	 * has its five views looked up once.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		BusRoutePlanViewHolder holder;

		if (convertView != null) {
			holder = (BusRoutePlanViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.bus_route_plan_item, null);
			holder = new BusRoutePlanViewHolder(this);
			holder.startEndImage = (ImageView) convertView.findViewById(R.id.plan_start_end_img);
			holder.lineImage = (ImageView) convertView.findViewById(R.id.plan_item_line);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.plan_item_img);
			holder.textView = (TextView) convertView.findViewById(R.id.plan_item_text);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.right_arrow);

			convertView.setTag(holder);
		}

		// summarySteps is read at the same position as summaryStops; the step kind chooses the
		// bubble, the icon and the arrow.
		String itemType = activity.summarySteps.get(position);

		// 设置起点/终点样式
		if (itemType == "start" || itemType == "end") {
			holder.startEndImage.setVisibility(View.VISIBLE);
			holder.lineImage.setVisibility(View.INVISIBLE);
			holder.iconImage.setVisibility(View.INVISIBLE);

			// Resource 0 removes any bubble background a recycled step row may still carry.
			holder.textView.setBackgroundResource(0);

			if (itemType == "start") {
				holder.startEndImage.setImageResource(R.drawable.stationlist_start_bubble);
			} else if (itemType == "end") {
				holder.startEndImage.setImageResource(R.drawable.stationlist_finishi_bubble);
			}
		} else {
			holder.startEndImage.setVisibility(View.INVISIBLE);
			holder.lineImage.setVisibility(View.VISIBLE);
			holder.iconImage.setVisibility(View.VISIBLE);

			// The bubble is chosen by position: with 5 rows (0 start, 4 end), row 1 gets the top
			// bubble, row 3 (getCount() - 2) the bottom one and row 2 the middle one.
			if (position == 1) {
				holder.textView.setBackgroundResource(R.drawable.bustransfer_bubble_top);
			} else if (position == getCount() - 2) {
				holder.textView.setBackgroundResource(R.drawable.bustransfer_bubble_bottom);
			} else {
				holder.textView.setBackgroundResource(R.drawable.bustransfer_bubble_middle);
			}

			// 设置换乘方式图标
			if (itemType == "walking") {
				holder.iconImage.setImageResource(R.drawable.bustransfer_walkway);
			} else if (itemType == "bus") {
				holder.iconImage.setImageResource(R.drawable.bustransfer_busway);
			} else {
				holder.iconImage.setImageResource(R.drawable.bustransfer_busway);
			}
		}

		// The arrow is set on every bind, since a recycled row may still show it from its previous
		// step.
		if (itemType == "bus")
			holder.arrowImage.setVisibility(View.VISIBLE);
		else
			holder.arrowImage.setVisibility(View.INVISIBLE);

		// 设置换乘文本内容
		holder.textView.setText(Html.fromHtml(activity.summaryStops.get(position)));

		return convertView;
	}
}
