/*
 * Feeds the station list screen from BicycleActivity's shared stations list, reading it live on
 * every call, so the activity must call notifyDataSetChanged after changing that list. getView
 * inflates a row only once and caches its child views in a StationViewHolder on the row's tag. On
 * every bind it fills in the number, name, service-time text, the two counts and a fill bar. The
 * favorite button goes to the activity only when a user is logged in and is hidden otherwise.
 */
package com.syvezo.bicycle.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvezo.bicycle.R;
import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.user.utils.UserManager;

import java.text.DecimalFormat;

class BicycleStationAdapter extends BaseAdapter {

    final BicycleActivity bicycleActivity;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    BicycleStationAdapter(BicycleActivity bicycleActivity) {
        this.bicycleActivity = bicycleActivity;
    }

    @Override
    public int getCount() {
        return bicycleActivity.stations.size();
    }

    @Override
    public Object getItem(int position) {
        return bicycleActivity.stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not follow a station when the list is
        // reordered or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StationViewHolder stationViewHolder;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // once per inflated row, not on every bind.
        if (convertView != null) {
            stationViewHolder = (StationViewHolder) convertView.getTag();
        } else {
            // With no parent given, the row root's layout params are not applied against the list.
            convertView = LayoutInflater.from(bicycleActivity).inflate(R.layout.bicycle_station_item, null);

            stationViewHolder = new StationViewHolder(this);
            stationViewHolder.stationNumberView = (TextView) convertView
                    .findViewById(R.id.bicycle_station_number);
            stationViewHolder.stationNameView = (TextView) convertView
                    .findViewById(R.id.bicycle_station_name);
            stationViewHolder.stationDescView = (TextView) convertView
                    .findViewById(R.id.bicycle_station_desp);
            stationViewHolder.borrowStatusView = (TextView) convertView
                    .findViewById(R.id.bicycle_borrow_status);
            stationViewHolder.returnStatusView = (TextView) convertView
                    .findViewById(R.id.bicycle_return_status);
            stationViewHolder.ratioBar = (ProgressBar) convertView
                    .findViewById(R.id.bicycle_ratio);
            stationViewHolder.favoriteButton = (Button) convertView
                    .findViewById(R.id.bicycle_favorite_btn);
            // Storing the holder on the tag is what lets the recycled branch above cast getTag
            // back to a StationViewHolder.
            convertView.setTag(stationViewHolder);
        }

        BicycleStation station = bicycleActivity.stations.get(position);

        stationViewHolder.stationNumberView.setText(station.getStationNumber());
        stationViewHolder.stationNameView.setText(station.getStationName());

        stationViewHolder.stationDescView
                .setText(String.format(bicycleActivity.getString(R.string.bicycle_station_desp), station.getServiceTime()));
        stationViewHolder.borrowStatusView.setText(String
                .valueOf(station.getLastNumber()));
        stationViewHolder.returnStatusView.setText(String
                .valueOf(station.getFreeNumber()));

        // The max is set before the progress, so the bar shows the last count against capacity;
        // for example, capacity 20 with a last number of 5 fills a quarter.
        stationViewHolder.ratioBar.setMax(station.getCapacity());
        stationViewHolder.ratioBar.setProgress(station.getLastNumber());

        // Rows are recycled, so the button's state must be set on every bind; logged-out rows get
        // GONE here.
        if (UserManager.getInstance().isLoggedIn()) {
            bicycleActivity.updateFavoriteButton(stationViewHolder.favoriteButton, station);
        } else {
            stationViewHolder.favoriteButton.setVisibility(View.GONE);
        }

        return convertView;
    }
}
