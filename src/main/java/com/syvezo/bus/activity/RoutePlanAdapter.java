/*
 * Renders the route plan summary. summaryStops gives each row's HTML text, and summarySteps gives
 * the step type at the same index ("start", "end", "walking" or "bus"). Start and end rows show
 * only a bubble icon. Middle rows show a connecting line and a step icon, with the background
 * chosen by position. Bus rows also show an arrow. New rows keep a RoutePlanViewHolder in their
 * tag.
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

class RoutePlanAdapter extends BaseAdapter
{
	final BusRoutePlanActivity activity;

	RoutePlanAdapter(BusRoutePlanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// The count comes from summaryStops, so summarySteps must have at least as many entries or
		// getView fails.
		return this.activity.summaryStops.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RoutePlanViewHolder holder;
		if (convertView != null)
		{
			holder = (RoutePlanViewHolder) convertView.getTag();
		}
		else
		{
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.bus_route_plan_item, null);
			holder = new RoutePlanViewHolder(this);
			holder.startEndImage = (ImageView) convertView.findViewById(R.id.plan_start_end_img);
			holder.lineImage = (ImageView) convertView.findViewById(R.id.plan_item_line);
			holder.itemImage = (ImageView) convertView.findViewById(R.id.plan_item_img);
			holder.itemText = (TextView) convertView.findViewById(R.id.plan_item_text);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.right_arrow);
			convertView.setTag(holder);
		}
		String type = (String) this.activity.summarySteps.get(position);		
		if (type == "start" || type == "end")
		{
			holder.startEndImage.setVisibility(View.VISIBLE);
			holder.lineImage.setVisibility(View.INVISIBLE);
			holder.itemImage.setVisibility(View.INVISIBLE);
			// Resource 0 clears the background, so a recycled middle row does not keep its bubble
			// here.
			holder.itemText.setBackgroundResource(0);
			if (type == "start")
				holder.startEndImage.setImageResource(R.drawable.stationlist_start_bubble);
			else if (type == "end")
				holder.startEndImage.setImageResource(R.drawable.stationlist_finishi_bubble);
		}
		else
		{
			holder.startEndImage.setVisibility(View.INVISIBLE);
			holder.lineImage.setVisibility(View.VISIBLE);
			holder.itemImage.setVisibility(View.VISIBLE);
			// Position 1 is the first row after start, and getCount()-2 is the last row before
			// end. With 5 rows, row 1 gets the top bubble, row 3 the bottom and row 2 the middle.
			// With 3 rows, row 1 meets the first test and gets the top.
			if (1 == position)
				holder.itemText.setBackgroundResource(R.drawable.bustransfer_bubble_top);
			else if (position == getCount() - 2)
				holder.itemText.setBackgroundResource(R.drawable.bustransfer_bubble_bottom);
			else
				holder.itemText.setBackgroundResource(R.drawable.bustransfer_bubble_middle);
			if (type == "walking")
				holder.itemImage.setImageResource(R.drawable.bustransfer_walkway);
			else if (type == "bus")
				holder.itemImage.setImageResource(R.drawable.bustransfer_busway);
			else
				holder.itemImage.setImageResource(R.drawable.bustransfer_busway);

		}
		// Visibility is set on every bind so a recycled row does not keep a stale arrow.
		if (type == "bus")
			holder.arrowImage.setVisibility(View.VISIBLE);
		else
			holder.arrowImage.setVisibility(View.INVISIBLE);
		// The stop text is parsed as HTML, so markup in summaryStops is shown styled rather than
		// as raw tags.
		holder.itemText.setText(Html.fromHtml((String) this.activity.summaryStops.get(position)));

		return convertView;
	}
}
