/*
 * Caches one car row's child views so that getView can refill a recycled row without repeated
 * lookups.
 */
package com.syvezo.taxi.company;

import android.widget.LinearLayout;
import android.widget.TextView;

class TaxiCarViewHolder {
    TextView plateText;

    TextView companyNameText;

    TextView certLevelText;

    TextView addressText;

    TextView telText;

    LinearLayout complaintLayout;

    final TaxiCarAdapter adapter;

    TaxiCarViewHolder(TaxiCarAdapter taxicaradapter) {
        adapter = taxicaradapter;
    }
}
