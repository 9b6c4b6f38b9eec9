/*
 * Feeds the activity's lines list to the list view, one row per line showing the start station,
 * end station and operation time. Rows are recycled through a LineViewHolder stored in the view
 * tag, and each row's panel gets a click listener that opens the map for that line.
 */
package com.syvezo.ruralbus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvezo.ruralbus.model.RuralBusLine;

class RuralBusLineAdapter extends BaseAdapter {

    final RuralBusLineActivity activity;

    RuralBusLineAdapter(RuralBusLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list live, so calling notifyDataSetChanged after appending is
        // enough to show new lines.
        return activity.lines.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id; no stable ids are provided.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled for list selection, so taps are handled by the panel listener set
        // in getView.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LineViewHolder holder;
        // A recycled view already carries the holder that was created for it in the branch below.
        if (convertView != null) {
            holder = (LineViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.rural_line_item, null);
            holder = new LineViewHolder(this);
            holder.panel = convertView.findViewById(R.id.rural_line_panel);
            holder.startStation = (TextView) convertView.findViewById(R.id.start_station);
            holder.endStation = (TextView) convertView.findViewById(R.id.end_station);
            holder.operationTime = (TextView) convertView.findViewById(R.id.operation_time);
            convertView.setTag(holder);
        }

        RuralBusLine line = activity.lines.get(position);
        holder.startStation.setText(line.getStartStationName());
        holder.endStation.setText(line.getEndStationName());
        holder.operationTime.setText(line.getOperationTime());

        // Rebinding on each call keeps the listener's line matched to the row's current position
        // after recycling.
        holder.panel.setOnClickListener(new LineItemClickListener(this, line));
        return convertView;
    }
}
