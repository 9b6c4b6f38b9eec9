package com.syvezo.bicycle.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the station's phone number as shown on the detail screen.
 */
class PhoneCallListener implements View.OnClickListener {

    final BicycleDetailActivity activity;

    PhoneCallListener(BicycleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer and places no call. The number is taken exactly as
        // the view shows it.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneView.getText())));
    }
}
