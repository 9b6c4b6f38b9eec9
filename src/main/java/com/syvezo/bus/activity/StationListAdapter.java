/*
 * Supplies one row per station of the fragment's current line. On every getView call it reads
 * busLine, startIndex, endIndex, stationCounts and cityConfig directly from
 * BusLineDetailStationFragment. Rows are recycled through the StationViewHolder kept in the view's
 * tag, so every visibility and text is set again each time. A row shows a start, finish or middle
 * marker, boarding or alighting icons, and how many buses are coming.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusStation;

class StationListAdapter extends BaseAdapter {
    final BusLineDetailStationFragment detailFragment;

    StationListAdapter(BusLineDetailStationFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public int getCount() {
        // A null station list yields an empty list rather than an error.
        return detailFragment.busLine.getStations() == null ? 0 : detailFragment.busLine.getStations().size();
    }

    @Override
    public Object getItem(int i) {
        return detailFragment.busLine.getStations().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StationViewHolder holder;
        // A recycled view already carries its holder in the tag; a new view is inflated and its
        // children are looked up once.
        if (view != null) {
            holder = (StationViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(detailFragment.getActivity());

            view = inflater.inflate(R.layout.bus_line_detail_station_item, null);
            holder = new StationViewHolder(this);
            holder.stationImg = (ImageView) view.findViewById(R.id.station_img);
            holder.stationLine = (ImageView) view.findViewById(R.id.station_line);
            holder.comingBg = (ImageView) view.findViewById(R.id.station_coming_bg);
            holder.startImg = (ImageView) view.findViewById(R.id.station_start_img);
            holder.finishImg = (ImageView) view.findViewById(R.id.station_finish_img);
            holder.onImg = (ImageView) view.findViewById(R.id.station_on_img);
            holder.offImg = (ImageView) view.findViewById(R.id.station_off_img);

            holder.name = (TextView) view.findViewById(R.id.bus_line_detail_station_name);
            holder.intime = (TextView) view.findViewById(R.id.bus_line_detail_station_intime);
            holder.bikeButton = (Button) view.findViewById(R.id.bicycle_nearby_btn);
            view.setTag(holder);
        }
        // Row 0 gets the start marker, the last row the finish marker, and other rows the dot with
        // its connecting line. A one-station line matches only the first case.
        if (i == 0) {
            holder.startImg.setVisibility(View.VISIBLE);
            holder.finishImg.setVisibility(View.GONE);
            holder.stationImg.setVisibility(View.GONE);
            holder.stationLine.setVisibility(View.GONE);
        } else if (i == getCount() - 1) {
            holder.startImg.setVisibility(View.GONE);
            holder.finishImg.setVisibility(View.VISIBLE);
            holder.stationImg.setVisibility(View.GONE);
            holder.stationLine.setVisibility(View.GONE);
        } else {
            holder.startImg.setVisibility(View.GONE);
            holder.finishImg.setVisibility(View.GONE);
            holder.stationImg.setVisibility(View.VISIBLE);
            holder.stationLine.setVisibility(View.VISIBLE);
        }

        // The nearby-bike button is shown on the boarding and alighting rows when the city config
        // has the "bike" function.
        boolean hasBike = detailFragment.cityConfig.hasFunction("bike");
        if (i == detailFragment.startIndex) {
            holder.onImg.setVisibility(View.VISIBLE);
            holder.offImg.setVisibility(View.GONE);
            if (hasBike) {
                holder.bikeButton.setVisibility(View.VISIBLE);
            }
        } else if (i == detailFragment.endIndex) {
            holder.onImg.setVisibility(View.GONE);
            holder.offImg.setVisibility(View.VISIBLE);
            if (hasBike) {
                holder.bikeButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.onImg.setVisibility(View.GONE);
            holder.offImg.setVisibility(View.GONE);
            holder.bikeButton.setVisibility(View.GONE);
        }

        BusStation station = detailFragment.busLine.getStations().get(i);
        holder.name.setText(station.getStationName());
        // Buses counted at the previous station are shown as coming to this one
        if (detailFragment.stationCounts.get(i - 1) > 0) {
            holder.name.setTextColor(detailFragment.getResources()
                    .getColor(R.color.green_text));
            holder.intime.setText(String.format(detailFragment.getString(R.string.bus_line_station_intime), detailFragment.stationCounts.get(i - 1)));
            // The coming background is drawn only on middle rows, never on the first or the last.
            if (i > 0 && i < getCount() - 1) {
                holder.comingBg.setVisibility(View.VISIBLE);
            } else {
                holder.comingBg.setVisibility(View.GONE);
            }
        } else {
            holder.name.setTextColor(detailFragment.getResources()
                    .getColor(R.color.black_text));
            holder.intime.setText(String.format(detailFragment.getString(R.string.bus_line_station_intime), 0));
            holder.comingBg.setVisibility(View.GONE);
        }

        // A new listener is set on each call because a recycled button may have belonged to a
        // different station.
        holder.bikeButton.setOnClickListener(new BicycleNearbyClickListener(this, station));

        return view;
    }
}
