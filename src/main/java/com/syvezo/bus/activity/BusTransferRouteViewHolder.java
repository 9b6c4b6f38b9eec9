/*
 * Holds the number, name and distance views of one transfer route row so that
 * BusTransferRouteAdapter can reuse them.
 */
package com.syvezo.bus.activity;

import android.widget.TextView;

class BusTransferRouteViewHolder {
	final BusTransferRouteAdapter adapter;

	TextView routeId;
	TextView routeName;
	TextView routeDesc;

	BusTransferRouteViewHolder(BusTransferRouteAdapter adapter) {
		this.adapter = adapter;
	}
}
