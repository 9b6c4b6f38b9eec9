/*
 * Lists BusStation names, and each row has an arrow image that is shown only while an
 * OnArrowClickListener is set. Rows are recycled through a BusStationViewHolder kept in the view's
 * tag. Each getView call rebinds the name, rewires the arrow for its position and reports taps
 * back through the listener with that position.
 */
package com.syvezo.bus.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusStation;

import java.util.List;

public class BusStationAdapter extends BaseAdapter {

    private Context                context;
    private List<BusStation>       stations;

    OnArrowClickListener           listener;

    /**
     * Arrow visibility changes only when rows are next bound in getView. Click handlers read this
     * field at tap time, so a new or null listener affects clicks at once.
     */
    public void setListener(OnArrowClickListener listener) {
        this.listener = listener;
    }

    public BusStationAdapter(Context context, List<BusStation> stations) {
        this.context = context;
        this.stations = stations;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BusStationViewHolder holder = null;
        if (convertView != null) {
            holder = (BusStationViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.bus_station_list_item, null);
            holder = new BusStationViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.bus_station_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        }
        BusStation station = stations.get(position);
        holder.nameView.setText(station.getStationName());
        if (listener != null) {
            holder.arrowView.setVisibility(View.VISIBLE);
            // A fresh handler is attached on each bind because a recycled row may last have shown
            // another position; the captured position is why the parameter is final.
            holder.arrowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Checked again at tap time because the listener can be cleared after the row
                    // was bound.
                    if (listener != null) {
                        listener.onArrowClick(position);
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden arrow takes no space in the row.
            holder.arrowView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
