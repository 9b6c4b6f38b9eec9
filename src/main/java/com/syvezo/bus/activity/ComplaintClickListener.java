/*
 * Opens BusComplaintEditActivity from the station list's footer button. The owning fragment
 * supplies the intent's context and also starts the activity.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ComplaintClickListener implements OnClickListener {
    final BusLineDetailStationFragment fragment;

    ComplaintClickListener(BusLineDetailStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), BusComplaintEditActivity.class);
        fragment.startActivity(intent);
    }
}
