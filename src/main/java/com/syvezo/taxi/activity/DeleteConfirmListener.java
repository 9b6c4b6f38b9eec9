/*
 * Once the delete dialog is confirmed, deletes the history records selected in edit mode, leaves
 * edit mode and reloads the list.
 */
package com.syvezo.taxi.activity;

import android.content.DialogInterface;

import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final TaxiHistoryActivity activity;

	DeleteConfirmListener(TaxiHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which <= 0) {
			activity.toggleEditMode();

			List<String> selectedUuids = activity.historyAdapter.getSelectedUuids();
			activity.taxiService.deleteOrders(selectedUuids);
			activity.refreshRecords();
		}
	}
}
