/*
 * Caches a record row's child views in the row's tag; selected is set only by
 * SelectableRecordAdapter and stays null in OrderRecordAdapter rows.
 */
package com.syvezo.taxi.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

class RecordViewHolder {
	TextView time;
	TextView from;
	Button cancelButton;
	TextView deactive;
	CheckBox selected;

	final TaxiHistoryActivity activity;

	RecordViewHolder(TaxiHistoryActivity activity) {
		this.activity = activity;
	}
}
