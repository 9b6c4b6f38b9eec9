/*
 * Click handler for the destination field. It opens TaxiPoiInputActivity with search type 2, and
 * the picked place returns through TaxiPublishActivity.onActivityResult.
 */
package com.syvezo.taxi.activity;

import android.content.Intent;
import android.view.View;

class TaxiPublishPoiClickListener implements View.OnClickListener {

	final TaxiPublishActivity activity;

	TaxiPublishPoiClickListener(TaxiPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, TaxiPoiInputActivity.class);
		intent.putExtra("poi_search_type", 2);
		this.activity.startActivityForResult(intent, 0);
	}
}
