/*
 * Opens RoutePoiMapActivity from the route fragment with the boolean extra "mylocation" set to
 * true, whereas PoiMapClickListener opens the same screen with a "poi" extra.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.view.View;

class MyLocationClickListener implements View.OnClickListener
{
	final BusRouteFragment fragment;

	MyLocationClickListener(BusRouteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), RoutePoiMapActivity.class);
		intent.putExtra("mylocation", true);
		this.fragment.startActivity(intent);
	}
}
