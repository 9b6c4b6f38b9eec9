/*
 * Forwards clicks on the footer's load-more text to CoachTicketActivity.loadMore, which shows the
 * loading row and requests again.
 */
package com.syvezo.coach;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final CoachTicketActivity activity;
    LoadMoreClickListener(CoachTicketActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.loadMore();
    }

}
