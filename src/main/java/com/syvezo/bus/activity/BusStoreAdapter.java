/*
 * Shows the fragment's saved favorites and, in edit mode, a checkbox on each row whose state is
 * kept in selectedPositions. getFavoriteIds turns the checked positions into favorite IDs, and
 * clearSelection empties them. Positions are indices into the fragment's favorites list, so each
 * one refers to whatever favorite sits there when it is read.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BusStoreAdapter extends BaseAdapter {

    final BusStoreFragment fragment;

    /**
     * Holds list positions, not favorite IDs; BusStoreCheckChangeListener adds and removes them as
     * boxes change.
     */
    List<Integer> selectedPositions = new ArrayList<Integer>();

    BusStoreAdapter(final BusStoreFragment fragment) {
        this.fragment = fragment;
    }

    public List<String> getFavoriteIds() {
        List<String> ids = new ArrayList<String>();
        // Sorting makes the IDs follow list order: checking row 4 and then row 1 returns the IDs
        // of rows 1 and 4, in that order.
        Collections.sort(selectedPositions);

        for (int position : selectedPositions) {
            ids.add(fragment.favorites.get(position).getId());
        }

        return ids;
    }

    public void clearSelection() {
        selectedPositions.clear();
    }

    @Override
    public int getCount() {
        return fragment.favorites.size();
    }

    @Override
    public Object getItem(int index) {
        return fragment.favorites.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusStoreViewHolder holder;
        if (convertView != null) {
            holder = (BusStoreViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bus_favorite_list_item, null);
            holder = new BusStoreViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.bus_favorite_name);
            holder.lineInfoView = (TextView) convertView.findViewById(R.id.bus_line_info);
            holder.getOnView = (TextView) convertView.findViewById(R.id.get_on_station);
            holder.getOffView = (TextView) convertView.findViewById(R.id.get_off_station);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.selected);
            holder.lineInfoView.getPaint().setFakeBoldText(true);
            convertView.setTag(holder);
        }

        BusFavorite favorite = fragment.favorites.get(position);
        holder.nameView.setText(favorite.getFavoriteTag());
        BusLine line = favorite.getBusLine();
        holder.lineInfoView.setText(line.getLineName() + " " + line.getStartStationName() + "-" + line.getEndStationName());
        List<BusStation> stations = line.getStations();
        // A negative station number means none was chosen. The text is then cleared, so a recycled
        // row does not show an old station.
        if (favorite.getGetOnStationNum() < 0) {
            holder.getOnView.setText(null);
        } else {
            holder.getOnView.setText(String.format(fragment.getString(R.string.bus_get_on_station),
                    stations.get(favorite.getGetOnStationNum()).getStationName()));
        }
        if (favorite.getGetOffStationNum() < 0) {
            holder.getOffView.setText(null);
        } else {
            holder.getOffView.setText(String.format(fragment.getString(R.string.bus_get_off_station),
                    stations.get(favorite.getGetOffStationNum()).getStationName()));
        }

        // The old listener is removed before setChecked. It belongs to the position this view
        // showed earlier and would otherwise add that stale position to the selection or remove
        // it.
        holder.checkBox.setOnCheckedChangeListener(null);

        // Outside edit mode every box is unchecked and hidden, while selectedPositions itself is
        // left unchanged.
        if (fragment.editing) {
            if (selectedPositions.contains(position)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
        }
        holder.checkBox.setOnCheckedChangeListener(new BusStoreCheckChangeListener(this, position));
        return convertView;
    }
}
