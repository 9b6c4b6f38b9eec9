/*
 * Opens PoiSearchNearbyActivity for a tapped category, passing names[position] as the "key" extra
 * that becomes its query and title; names must be indexed like the list rows.
 */
package com.syvezo.poi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NearbyCategoryClickListener implements AdapterView.OnItemClickListener {
	private final PoiNearbyActivity activity;
	private final String names[];
	
	NearbyCategoryClickListener(PoiNearbyActivity activity, String names[]) {
		this.activity = activity;
		this.names = names;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, PoiSearchNearbyActivity.class);
		intent.putExtra("key", names[position]);
		activity.startActivity(intent);
	}
}
