/*
 * Receives clicks on the station map popup and ignores them, including the index.
 */
package com.syvezo.bus.activity;

import com.baidu.mapapi.map.PopupClickListener;

class StationMapPopupListener implements PopupClickListener {
	final BusStationMapActivity activity;

	StationMapPopupListener(BusStationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickedPopup(int index) {
	}
}
