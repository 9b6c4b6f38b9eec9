/*
 * Holds one company row's text views so a recycled row can be refilled without findViewById.
 */
package com.syvezo.taxi.company;

import android.widget.TextView;

class TaxiCompanyViewHolder {
    TextView nameText;
    TextView carCountText;
    TextView addressText;
    TextView telText;
    final TaxiCompanyAdapter adapter;

    TaxiCompanyViewHolder(TaxiCompanyAdapter taxicompanyadapter) {
        adapter = taxicompanyadapter;
    }
}
