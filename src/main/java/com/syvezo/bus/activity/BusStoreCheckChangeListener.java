/*
 * Keeps the adapter's selectedPositions in step with the checkbox of one row.
 */
package com.syvezo.bus.activity;

import android.widget.CompoundButton;

class BusStoreCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BusStoreAdapter adapter;
    private final int position;

    BusStoreCheckChangeListener(BusStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.selectedPositions.add(position);
        } else {
            // The cast calls remove(Object), which removes by value. With [1, 3] and position 3,
            // remove(3) would index past the end, while remove((Integer) 3) leaves [1].
            adapter.selectedPositions.remove((Integer) position);
        }
    }
}
