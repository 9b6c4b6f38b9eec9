/*
 * List adapter that draws the rating activity's rates list, reading that list afresh on every call
 * so edits show after notifyDataSetChanged. Each row is inflated once, and its comment, rating and
 * date views are cached in a RateViewHolder kept as the row's tag for later reuse.
 */
package com.syvezo.drivingschool;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

class DrivingSchoolRateAdapter extends BaseAdapter {

    DrivingSchoolRateAdapter(DrivingSchoolRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.rates.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RateViewHolder holder = null;
        if (convertView != null) {
            // A recycled row already carries the holder attached when it was first inflated.
            holder = (RateViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(
                R.layout.activity_driving_school_rate_item, null);
            holder = new RateViewHolder(this);
            holder.commentView = (TextView) convertView
                .findViewById(R.id.comment);
            holder.ratingBar = (RatingBar) convertView
                .findViewById(R.id.my_rating);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        }
        DrivingSchoolRate rate = activity.rates.get(position);
        holder.commentView.setText(rate.getComments());
        // intValue drops any fraction, so a score of 3.7 would show as 3 stars.
        holder.ratingBar.setRating(rate.getScore().intValue());
        // "HH" is the 24-hour clock, so 14:05 shows as 14:05.
        holder.dateView
            .setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", rate.getCreateTime()));
        return convertView;
    }

    final DrivingSchoolRateActivity activity;

}
