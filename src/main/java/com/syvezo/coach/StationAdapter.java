/*
 * List adapter that draws activity.stations as one station name per row, reusing rows through a
 * StationViewHolder stored in each row's tag.
 */
package com.syvezo.coach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class StationAdapter extends BaseAdapter {
	final CoachStationInputActivity activity;
	StationAdapter(CoachStationInputActivity activity) {
		this.activity = activity;
	}

    public int getCount() {
        // Counts the shared list live, so notifyDataSetChanged after changing stations is enough
        // to refresh.
        return activity.stations.size();
    }

    public Object getItem(int position) {
        return activity.stations.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    
    public View getView(int position, View convertView, ViewGroup parent) {

        StationViewHolder holder = null;

        // A recycled row already carries its holder; a new row is inflated without a parent and
        // its holder cached in the tag.
        if (convertView != null) {
            holder = (StationViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);
            holder = new StationViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }

        // Looks up the station again at bind time, so recycled rows show the current list
        // contents.
        CoachStation station = activity.stations.get(position);
        holder.nameText.setText(station.getStationName());
        return convertView;
    }

}
