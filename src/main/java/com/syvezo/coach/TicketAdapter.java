/*
 * List adapter that draws activity.tickets, one departure per row, with seven TextViews held in a
 * TicketViewHolder stored in each row's tag. Rows are inflated once and rebound as they are
 * recycled.
 */
package com.syvezo.coach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TicketAdapter extends BaseAdapter {

    final CoachTicketActivity activity;

    TicketAdapter(CoachTicketActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // Counts the shared list live, so TicketQueryCallback only needs notifyDataSetChanged
        // after appending.
        return activity.tickets.size();
    }

    public Object getItem(int position) {
        return activity.tickets.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        TicketViewHolder holder = null;

        // A recycled row already carries its holder; otherwise the row is inflated and every field
        // looked up once.
        if (convertView != null) {
            holder = (TicketViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.coach_ticket_item, null);
            holder = new TicketViewHolder(this);
            holder.coachId = (TextView) convertView.findViewById(R.id.coach_id);
            holder.orgStation = (TextView) convertView.findViewById(R.id.org_station);
            holder.destStation = (TextView) convertView.findViewById(R.id.dest_station);
            holder.startTime = (TextView) convertView.findViewById(R.id.start_time);
            holder.vehicleType = (TextView) convertView.findViewById(R.id.vehicle_type);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.remainingTicket = (TextView) convertView.findViewById(R.id.remaining_ticket);
            convertView.setTag(holder);
        }
        
        CoachTicket ticket = activity.tickets.get(position);
        holder.coachId.setText(ticket.getBusId());
        // The origin column shows the ticket's selling station, and the destination column shows
        // its station name.
        holder.orgStation.setText(ticket.getSellStationName());
        holder.destStation.setText(ticket.getStationName());
        holder.startTime.setText(ticket.getBusStartTime());
        holder.vehicleType.setText(ticket.getVehicleTypeName());
        // Double.toString gives 35.5 as "35.5" and 30 as "30.0"; fullPrice must be non-null.
        holder.price.setText(ticket.getFullPrice().toString());
        // The remaining-tickets field shows saleSeatQuantity through Integer.toString, so 12 shows
        // as "12"; it must be non-null.
        holder.remainingTicket.setText(ticket.getSaleSeatQuantity().toString());
        return convertView;
    }

}
