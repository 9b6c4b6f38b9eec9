/*
 * Opens RoutePoiMapActivity for the POI shown in one list row, passing it as the "poi" extra.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;

import com.syvezo.common.model.PoiInfo;

class PoiMapClickListener implements View.OnClickListener
{
	final PoiListAdapter adapter;
	private final PoiInfo poi;

	PoiMapClickListener(PoiListAdapter adapter, PoiInfo point)
	{
		this.adapter = adapter;
		poi = point;
	}

	@Override
	public void onClick(View v)
	{				
		Intent intent = new Intent(adapter.fragment.getActivity(), RoutePoiMapActivity.class);
		// putExtra here needs PoiInfo to be Parcelable or Serializable.
		intent.putExtra("poi", this.poi);
		this.adapter.fragment.startActivity(intent);
	}	
}
