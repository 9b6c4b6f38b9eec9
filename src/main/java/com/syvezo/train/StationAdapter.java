/*
 * Feeds a list view from the station input activity's stations list, reading size and items live
 * from that shared list so the view follows it after each notifyDataSetChanged. Rows are recycled
 * through a holder kept in the view tag.
 */
package com.syvezo.train;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class StationAdapter extends BaseAdapter {
    final TrainStationInputActivity activity;

    StationAdapter(TrainStationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.stations.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.stations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StationViewHolder holder;
        // A recycled row already carries its holder in the tag, so only a new row inflates the
        // layout and looks up the name view.
        if (view != null)
            holder = (StationViewHolder) view.getTag();
        else {
            view = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);
            holder = new StationViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.name);

            view.setTag(holder);
        }

        TrainStation station = activity.stations.get(i);
        holder.nameView.setText(station.getStationName());

        return view;
    }
}
