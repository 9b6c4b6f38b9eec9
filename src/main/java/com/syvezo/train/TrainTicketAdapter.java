/*
 * Backs the train list with the activity's shared tickets list, which TrainListCallback replaces
 * before it calls notifyDataSetChanged. Each row shows train number, stations, times and an HTML
 * summary of tickets per seat type. Tapping that summary asks the activity to load seats for that
 * train. Rows are recycled through a TicketViewHolder kept in the view tag.
 */
package com.syvezo.train;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TrainTicketAdapter extends BaseAdapter {
    final TrainTicketActivity activity;

    TrainTicketAdapter(TrainTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tickets.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.tickets.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TicketViewHolder holder;
        // Only a freshly inflated row needs its seven views looked up; a recycled row reuses the
        // holder from its tag.
        if (view != null)
            holder = (TicketViewHolder) view.getTag();
        else {
            view = LayoutInflater.from(activity).inflate(R.layout.train_ticket_item, null);
            holder = new TicketViewHolder(this);
            holder.trainNumberView = (TextView) view.findViewById(R.id.train_number);
            holder.fromStationView = (TextView) view.findViewById(R.id.from_station);
            holder.toStationView = (TextView) view.findViewById(R.id.to_station);
            holder.depTimeView = (TextView) view.findViewById(R.id.dep_time);
            holder.arrTimeView = (TextView) view.findViewById(R.id.arr_time);
            holder.lastTimeView = (TextView) view.findViewById(R.id.last_time);
            holder.ticketInfoView = (TextView) view.findViewById(R.id.ticket_info);

            view.setTag(holder);
        }

        TrainTicketInfo info = activity.tickets.get(i);
        holder.trainNumberView.setText(info.getTrainNum());
        holder.fromStationView.setText(info.getFromStation());
        holder.toStationView.setText(info.getToStation());
        holder.depTimeView.setText(info.getDepTime());
        holder.arrTimeView.setText(info.getArrTime());
        holder.lastTimeView.setText(info.getLastTime());
        // The ticket map's keys become the labels, in that map's iteration order, and each value
        // is wrapped in bold blue font tags; for A→5 and B→0 the text is "A: 5<br/>B: 0" with both
        // numbers styled.
        String[] seatTypes = new String[info.getTicketInfo().size()];
        info.getTicketInfo().keySet().toArray(seatTypes);
        String seatInfoHtml = "";
        for (int k = 0; k < seatTypes.length; k++) {
            String seatType = seatTypes[k];
            String count = "<font color=\"#0099ff\"><b>" + info.getTicketInfo().get(seatType) + "</b></font>";
            seatInfoHtml += seatType + ":" + " " + count;
            if (k < seatTypes.length - 1) {
                seatInfoHtml += "<br/>";
            }
        }
        holder.ticketInfoView.setText(Html.fromHtml(seatInfoHtml));
        // A new listener is set on every bind, so a recycled row always points at the ticket it
        // now shows.
        holder.ticketInfoView.setOnClickListener(new TicketClickListener(this, info));

        return view;
    }
}
