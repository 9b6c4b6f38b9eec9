/*
 * A click only asks the fragment to show its delete dialog; nothing is deleted here.
 */
package com.syvezo.bus.activity;

import android.view.View;

class BusStoreClearClickListener implements View.OnClickListener {
    final BusStoreFragment fragment;

    BusStoreClearClickListener(final BusStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDeleteDialog();
    }
}
