/*
 * Adapter that lists the names in the picker's matchedCities, reading that list on every call so
 * filterCities results appear after notifyDataSetChanged. Each row is inflated once, and its name
 * view is cached in a CityViewHolder kept as the row's tag.
 */
package com.syvezo.flight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class CityListAdapter extends BaseAdapter {

    CityListAdapter(FlightCityInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.matchedCities.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.matchedCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the matched list is refiltered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (convertView != null) {
            // A recycled row's tag already holds the holder set up when the row was inflated.
            holder = (CityViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(
                R.layout.search_result_item, null);
            holder = new CityViewHolder(this);
            holder.nameView = (TextView) convertView
                .findViewById(R.id.name);
            convertView.setTag(holder);
        }
        City city = activity.matchedCities.get(position);
        holder.nameView.setText(city.getName());
        return convertView;
    }

    final FlightCityInputActivity activity;

}
