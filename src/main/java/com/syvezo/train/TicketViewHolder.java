/*
 * Caches the seven text views of a ticket row so that TrainTicketAdapter can refill recycled rows
 * without repeated findViewById lookups.
 */
package com.syvezo.train;

import android.widget.TextView;

class TicketViewHolder {
    final TrainTicketAdapter adapter;
    TextView trainNumberView;
    TextView fromStationView;
    TextView toStationView;
    TextView depTimeView;
    TextView arrTimeView;
    TextView lastTimeView;
    TextView ticketInfoView;

    TicketViewHolder(TrainTicketAdapter adapter) {
        this.adapter = adapter;
    }
}
