/*
 * Click handler for a ticket row's seat summary: it passes that row's TrainTicketInfo to the
 * owning activity's loadSeats through the adapter's activity reference.
 */
package com.syvezo.train;

import android.view.View;

class TicketClickListener implements View.OnClickListener {
    final TrainTicketAdapter adapter;
    private final TrainTicketInfo info;

    TicketClickListener(TrainTicketAdapter adapter, TrainTicketInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.loadSeats(info);
    }
}
