/*
 * Lists the POI search results held in the activity's results list, showing each name and address.
 * Every row has an arrow that opens its POI on a map. Rows reuse recycled views through a holder
 * kept in each view's tag.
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

class RouteSearchAdapter extends BaseAdapter {
    final RouteSearchPoiActivity activity;

    RouteSearchAdapter(final RouteSearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.results.size();
    }

    @Override
    public Object getItem(int index) {
        return activity.results.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteSearchViewHolder holder;
        if (convertView != null) {
            holder = (RouteSearchViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);
            holder = new RouteSearchViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.descView = (TextView) convertView.findViewById(R.id.desp);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.right_arrow);
            // The description is always shown in this list, so it is switched on once when the row
            // is inflated.
            holder.descView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }

        PoiInfo info = activity.results.get(position);
        holder.nameView.setText(info.getName());
        // Types 1 and 3 get a fixed label before the address, and any other type shows only the
        // address. Types 2 and 4 never reach this point because RouteSearchPoiListener skips them.
        switch (info.getPoiType()) {
            case 1:
                holder.descView.setText("公交站: " + info.getAddress());
                break;
            case 3:
                holder.descView.setText("地铁站: " + info.getAddress());
                break;
            default:
                holder.descView.setText(info.getAddress());
                break;
        }

        // A new listener on each bind makes the arrow open the POI now in this row, even when the
        // view is recycled.
        holder.arrowView.setOnClickListener(new RoutePoiClickListener(this, info));
        return convertView;
    }
}
