/*
 * Binds the live buses in the fragment's busList to rows, turning station numbers into names
 * through the fragment's stations list and distances into text with units. Each row also gets a
 * button that starts tracking its bus.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.common.utils.CommonUtils;

class BusInfoAdapter extends BaseAdapter {
    final BusLineDetailFragment fragment;

    BusInfoAdapter(final BusLineDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.busList.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.busList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        BusInfoViewHolder holder;
        if (convertView != null) {
            holder = (BusInfoViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bus_line_detail_bus_item, null);
            holder = new BusInfoViewHolder(this);
            holder.busIdView = (TextView) convertView.findViewById(R.id.bus_id);
            holder.arriveStationView = (TextView) convertView.findViewById(R.id.bus_arrive_station);
            holder.targetStationView = (TextView) convertView.findViewById(R.id.bus_target_station);
            holder.stationToDestView = (TextView) convertView.findViewById(R.id.station_to_dest);
            holder.distanceToDestView = (TextView) convertView.findViewById(R.id.distance_to_dest);
            holder.takeBusButton = (Button) convertView.findViewById(R.id.take_bus_btn);
            // Whether the bus ID shows is read from a static flag in AppConfig, with true passed
            // as the default. It is set only when a row is first inflated, so a recycled row keeps
            // that setting.
            if ((Boolean) CommonUtils.getStaticFieldValue("com.syvezo.AppConfig", "DISPLAY_BUSID", Boolean.valueOf(true))) {
                holder.busIdView.setVisibility(View.VISIBLE);
            } else {
                holder.busIdView.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        }

        BusInfo info = fragment.busList.get(i);
        holder.busIdView.setText(info.getDisplayId());
        // The arrival station number is used as an index into stations, so it must fall within the
        // current line's station list.
        holder.arriveStationView.setText(fragment.stations.get(info.getArrvStationNum()).getStationName());

        Integer targetNum = info.getTarget();
        // With no target, the row shows the line's last station and hides the take-bus button; on
        // a 12-station line that is index 11.
        if (targetNum == null) {
            targetNum = fragment.stations.size() - 1;
            holder.takeBusButton.setVisibility(View.GONE);
        } else {
            holder.takeBusButton.setVisibility(View.VISIBLE);
        }
        String targetName = fragment.stations.get(targetNum).getStationName();
        holder.targetStationView.setText(targetName);
        Integer leftStationNum = info.getLeftStation();
        holder.stationToDestView.setText(leftStationNum + "站");
        if (info.getLeftDistance() != null) {
            String distanceText;
            // Distances above 1000 metres are shown in kilometres with one decimal place, so 2500
            // shows as 2.5 with the kilometre unit. Exactly 1000 still shows in metres.
            if (info.getLeftDistance() > 1000) {
                distanceText = fragment.formatter.format(info.getLeftDistance() / 1000f) + "公里";
            } else {
                distanceText = info.getLeftDistance() + "米";
            }

            holder.distanceToDestView.setText(distanceText);
        } else {
            // A null distance clears the view, so a recycled row shows no old value.
            holder.distanceToDestView.setText("");
        }

        // A new listener is set on every bind, so a recycled button always acts on the bus now in
        // its row and not on an earlier one.
        holder.takeBusButton.setOnClickListener(new BusTakeBusClickListener(this, info));
        return convertView;
    }
}
