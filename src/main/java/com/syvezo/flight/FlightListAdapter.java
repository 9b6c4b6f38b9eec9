/*
 * Adapts the activity's ticket list to the flight list view, one row per FlightInfo. It keeps no
 * data of its own: counts and items are read live from activity.tickets. Row text is resolved
 * through the activity's airlines, planes and airports maps. The list changes on screen only after
 * notifyDataSetChanged is called once tickets has been replaced. Rows are recycled through a view
 * holder kept in each row's tag.
 */
package com.syvezo.flight;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 机票列表适配器
 */
class FlightListAdapter extends BaseAdapter {
    final FlightTicketActivity activity;
    /**
     * 机票列表适配器 构造方法 
     */
    FlightListAdapter(FlightTicketActivity flightTicketActivity) {
        activity = flightTicketActivity;
    }

    @Override
    public int getCount() {
        return activity.tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different flight after tickets is
        // reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlightViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only once per inflated row.
        if (convertView != null) {
            holder = (FlightViewHolder) convertView.getTag();
        } else {
            // The row is inflated without a parent, so layout params on the XML root are not
            // applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.flight_info_item, null);
            holder = new FlightViewHolder(this);
            holder.airlineName = (TextView) convertView.findViewById(R.id.airline_name);
            holder.flightNo = (TextView) convertView.findViewById(R.id.flight_no);
            holder.planeType = (TextView) convertView.findViewById(R.id.plane_type);
            holder.org = (TextView) convertView.findViewById(R.id.org);
            holder.dest = (TextView) convertView.findViewById(R.id.dest);
            holder.depTime = (TextView) convertView.findViewById(R.id.dep_time);
            holder.arrTime = (TextView) convertView.findViewById(R.id.arr_time);
            holder.cabinInfo = (TextView) convertView.findViewById(R.id.cabin_info);
            holder.lowestPrice = (TextView) convertView.findViewById(R.id.lowest_price);
            holder.lowestDiscount = (TextView) convertView.findViewById(R.id.lowest_discount);
            holder.tax = (TextView) convertView.findViewById(R.id.tax);
            holder.airlineImg = (ImageView) convertView.findViewById(R.id.airline_img);
            convertView.setTag(holder);
        }
        FlightInfo ticket = activity.tickets.get(position);
        // The airline code keys the airlines map and the logo URL.
        holder.airlineName.setText(activity.airlines.get(ticket.getAirlineCode()));
        holder.flightNo.setText(ticket.getFlightNo());
        // An unknown craft type yields null from the map, which setText shows as empty.
        holder.planeType.setText(activity.planes.get(ticket.getCraftType()));
        // A code missing from the map returns null, so the field is left blank for that row.
        holder.org.setText(activity.airports.get(ticket.getDepartAirport()) == null ? "" : activity.airports.get(ticket.getDepartAirport()).replace("国际", ""));
        holder.dest.setText(activity.airports.get(ticket.getArriveAirport()) == null ? "" : activity.airports.get(ticket.getArriveAirport()).replace("国际", ""));
        // Only hours and minutes are shown; the date part is dropped.
        holder.depTime.setText(DateFormat.format("kk:mm", ticket.getDepartTime()));
        holder.arrTime.setText(DateFormat.format("kk:mm", ticket.getArriveTime()));
        // Strips a trailing decimal part, so 680.00 becomes 680; a price with no dot is unchanged.
        holder.lowestPrice.setText(ticket.getPrice().replaceAll("\\.\\d+$", ""));
        // Defaults to 1 so that a missing or unparseable rate shows the full-price label.
        double depDis = 1;
        try {
            depDis = Double.valueOf(ticket.getRate());
            // abs makes a negative rate read as its size: -0.5 gives 0.5.
            depDis = Math.abs(depDis);
        } catch (Exception e) {
        }
        // A rate below 1 is shown in tenths with one optional decimal, so 0.75 gives 7.5折 and 0.8
        // gives 8折. A rate of 1 or more gives 全价.
        holder.lowestDiscount.setText(depDis < 1 ? (new DecimalFormat("0.#折").format(depDis * 10)) : "全价");
        // The oil fee is trimmed the same way and prefixed with the yuan sign, so 50.00 gives ￥50.
        holder.tax.setText("￥"+ ticket.getOilFee().replaceAll("\\.\\d+$", ""));
        //查找图片
        activity.imageLoader.displayImage(String.format(FlightUrls.airlineLogoUrl, ticket.getAirlineCode()), holder.airlineImg, activity.displayOptions);
        return convertView;
    }
}
