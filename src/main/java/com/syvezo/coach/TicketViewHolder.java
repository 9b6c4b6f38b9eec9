/*
 * Holds the seven TextViews of one ticket row, set by TicketAdapter when the row is inflated and
 * reused through the row's tag.
 */
package com.syvezo.coach;

import android.widget.TextView;

class TicketViewHolder {
    final TicketAdapter adapter;

    TicketViewHolder(TicketAdapter adapter) {
        this.adapter = adapter;
    }

    TextView coachId;
    TextView orgStation;
    TextView destStation;
    TextView startTime;
    TextView vehicleType;
    TextView price;
    TextView remainingTicket;
}
