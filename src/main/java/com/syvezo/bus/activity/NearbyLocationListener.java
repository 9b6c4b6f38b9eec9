/*
 * Receives fixes from the Baidu location SDK and copies each one into the owning activity's shared
 * locationData. It then pushes the data to the location overlay and redraws the map, centring the
 * map only for the first fix.
 */
package com.syvezo.bus.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NearbyLocationListener implements BDLocationListener {
	final BusNearbyStationMapActivity activity;	
	
	public NearbyLocationListener(BusNearbyStationMapActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// Null fixes are ignored, leaving the marker and firstFix unchanged.
		if (location != null){
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			activity.locationData.direction = location.getDerect();
			activity.locationOverlay.setData(activity.locationData);
			activity.mapView.refresh();
			
			// Only the first fix moves the camera. Later fixes just move the marker, so the view
			// the user has panned to is not pulled back on each update.
			if (activity.firstFix){			
				activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6), (int) (activity.locationData.longitude * 1e6)));				
			}			
			activity.firstFix = false;
		}
	}
	@Override
	public void onReceivePoi(BDLocation location) {		
	}	
}
