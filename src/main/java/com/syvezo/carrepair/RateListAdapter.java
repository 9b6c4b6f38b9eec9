/*
 * Feeds the rate activity's rates list into an adapter view, one row per rate showing its comment
 * text, a rating bar and its creation time. Count and items are read live from the activity's list
 * on every call.
 */
package com.syvezo.carrepair;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

class RateListAdapter extends BaseAdapter {
    final CarRepairRateActivity activity;

    RateListAdapter(CarRepairRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.rates.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.rates.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids do not stay fixed when the list changes.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        RateViewHolder rateviewholder;
        // A recycled row already carries its holder in the tag, so the view lookups run only once
        // per inflated row.
        if (view != null) {
            rateviewholder = (RateViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.service_rate_item, null);
            rateviewholder = new RateViewHolder(this);
            rateviewholder.commentView = (TextView) view.findViewById(R.id.rate_item_name);
            rateviewholder.ratingView = (RatingBar) view.findViewById(R.id.rate_item_rating);
            rateviewholder.dateView = (TextView) view.findViewById(R.id.rate_item_comment);
            view.setTag(rateviewholder);
        }
        CarRepairRate carrepairrate = (CarRepairRate) activity.rates.get(i);
        rateviewholder.commentView.setText(carrepairrate.getComments());
        // intValue drops any fraction, so the bar shows whole values only.
        rateviewholder.ratingView.setRating(carrepairrate.getScore().intValue());
        // "HH" is the 24-hour clock, so 14:05 shows as 14:05.
        rateviewholder.dateView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", carrepairrate.getCreateTime()));
        return view;
    }

}
