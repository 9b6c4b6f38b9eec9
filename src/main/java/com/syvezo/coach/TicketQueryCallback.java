/*
 * Handles a ticket query reply for CoachTicketActivity. Both outcomes dismiss the progress dialog
 * and, for page above 0, switch the footer back from loading to its load-more text. Success
 * appends the tickets, and a null reply detaches the footer. Failure also shows the error text in
 * a toast.
 */
package com.syvezo.coach;

import android.view.View;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.Collection;

class TicketQueryCallback implements ResultCallback {

    final CoachTicketActivity activity;
    TicketQueryCallback(CoachTicketActivity activity) {
        this.activity = activity;
    }


    public void onSuccess(int statusCode, Object data) {
        activity.progressDialog.dismiss();
        if (activity.page > 0) {
            activity.loadMoreText.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
        // A null reply detaches the footer and keeps the tickets already listed.
        if (data == null) {
            activity.removeFooter();
        } else {
            // Appends rather than replaces; queryTickets clears the list before a fresh search.
            activity.tickets.addAll((Collection<? extends CoachTicket>) data);
            activity.ticketAdapter.notifyDataSetChanged();
        }
    }

    public void onFailure(int statusCode, String errorMsg) {
        // errorMsg is the response text that CoachCallback passes on.
        CommonUtils.showShortToast(errorMsg);
        activity.progressDialog.dismiss();
        if (activity.page > 0) {
            activity.loadMoreText.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
        
    }

}
