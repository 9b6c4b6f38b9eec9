/*
 * Responds to a tap on the nearby-station popup by recording the station in history and opening
 * its detail screen.
 */
package com.syvezo.bus.activity;

import android.content.Intent;

import com.baidu.mapapi.map.PopupClickListener;
import com.syvezo.bus.model.BusStation;

class PopupClickHandler implements PopupClickListener{
	
	final BusNearbyStationMapActivity activity;
	
	PopupClickHandler(BusNearbyStationMapActivity activity){
		this.activity=activity;
	}
	

	@Override
	public void onClickedPopup(int arg0) {
		// StationOverlay.onTap sets this tag. The instanceof check is also false for a null tag,
		// so a tap before any marker has been selected does nothing.
		if(activity.popupView.getTag() instanceof BusStation){
			BusStation busStation=(BusStation)activity.popupView.getTag();
			// History is updated before the detail screen opens.
			activity.stationService.addStationHistory(busStation);
			Intent intent=new Intent(activity,BusStationDetailActivity.class);
			intent.putExtra("bus_station", busStation);
			activity.startActivity(intent);
		}
	}
}
