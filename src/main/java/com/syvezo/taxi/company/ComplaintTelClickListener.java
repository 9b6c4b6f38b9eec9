/*
 * Each instance keeps one company's complaint number, fixed when the adapter creates it. A tap
 * opens the dialer, filled with that number, through the adapter's activity.
 */
package com.syvezo.taxi.company;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with a taxi company's complaint number.
 */
class ComplaintTelClickListener implements View.OnClickListener {
    final TaxiCarAdapter adapter;
    private final String tel;

    ComplaintTelClickListener(TaxiCarAdapter adapter, String tel) {
        this.adapter = adapter;
        this.tel = tel;
    }

    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
