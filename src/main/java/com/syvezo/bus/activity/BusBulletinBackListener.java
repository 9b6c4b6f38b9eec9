package com.syvezo.bus.activity;

import android.view.View;

/**
 * Despite its name, this listener loads the next bulletin page.
 */
class BusBulletinBackListener implements View.OnClickListener {
    final BusBulletinActivity activity;

    BusBulletinBackListener(BusBulletinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMore();
    }
}
