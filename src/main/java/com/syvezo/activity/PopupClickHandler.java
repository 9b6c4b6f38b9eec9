/*
 * Opens a detail screen when the map popup is tapped, choosing by the object in the popup view's
 * tag. A BusStation goes to the bus station detail under the extra "bus_station", and a CarRepair
 * goes to the repair detail under "item". Any other tag, including null, does nothing.
 */
package com.syvezo.activity;

import android.content.Intent;

import com.baidu.mapapi.map.PopupClickListener;
import com.syvezo.bus.activity.BusStationDetailActivity;
import com.syvezo.bus.model.BusStation;
import com.syvezo.carrepair.CarRepair;
import com.syvezo.carrepair.CarRepairDetailActivity;

class PopupClickHandler implements PopupClickListener {
	final MapFragment fragment;

	PopupClickHandler(MapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClickedPopup(int index) {
		Object tag = fragment.popupView.getTag();
		if (tag instanceof BusStation) {
			BusStation busStation = (BusStation) tag;
			Intent intent = new Intent(fragment.getActivity(), BusStationDetailActivity.class);
			intent.putExtra("bus_station", busStation);
			fragment.startActivity(intent);
		} else if (tag instanceof CarRepair) {
			CarRepair repair = (CarRepair) tag;
			Intent intent = new Intent(fragment.getActivity(), CarRepairDetailActivity.class);
			intent.putExtra("item", repair);
			fragment.startActivity(intent);
		}
	}
	
}
