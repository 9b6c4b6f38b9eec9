/*
 * Holds only the owning activity and forwards each click to its loadMore, so the paging state
 * stays in the activity.
 */
package com.syvezo.bus.activity;

import android.view.View;

/**
 * Loads the next bulletin page.
 */
class BusBulletinMoreListener implements View.OnClickListener {
    final BusBulletinActivity activity;

    BusBulletinMoreListener(BusBulletinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMore();
    }
}
