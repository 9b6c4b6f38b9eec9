/*
 * Feeds a list of BusLine objects to an Android list view, one row per line showing its name and a
 * "start --- end" station summary. getView inflates a row only when no recycled view is passed in,
 * and keeps the row's two text views in a BusLineViewHolder set as the view's tag. On every call
 * it rebinds both texts from the entry at that position.
 */
package com.syvezo.bus.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;

import java.util.List;

public class BusLineAdapter extends BaseAdapter {

    private Context context;
    List<BusLine>   lines;

    /**
     * The list is kept by reference, so a caller's later edits show on the next getCount or
     * getView call.
     */
    public BusLineAdapter(Context context, List<BusLine> lines) {
        this.context = context;
        this.lines = lines;
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusLineViewHolder holder = null;
        if (convertView != null) {
            holder = (BusLineViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.bus_line_list_item, null);
            holder = new BusLineViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.bus_line_name);
            holder.detailView = (TextView) convertView.findViewById(R.id.bus_line_detail);
            convertView.setTag(holder);
        }
        BusLine line = lines.get(position);
        holder.nameView.setText(line.getLineName());
        holder.detailView.setText(line.getStartStationName() + " --- " + line.getEndStationName());
        return convertView;
    }

}
