/*
 * Handles the answer from the delete dialog. It leaves edit mode, reads the IDs of the selected
 * favorites from the adapter and passes them to deleteFavorites, in that order.
 */
package com.syvezo.bus.activity;

import android.content.DialogInterface;

import java.util.List;

class BusStoreDeleteConfirmListener implements DialogInterface.OnClickListener {
    final BusStoreFragment fragment;

    BusStoreDeleteConfirmListener(final BusStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // first dialog option deletes the selected favorites
        if (which <= 0) {
            fragment.toggleEditMode();
            List<String> ids = fragment.favoriteAdapter.getFavoriteIds();
            fragment.deleteFavorites(ids);
        }
    }
}
