/*
 * Turns a reverse-geocode result into a pickup address string and passes it to the map activity's
 * setFromLocation.
 */
package com.syvezo.taxi.activity;

import com.baidu.mapapi.search.MKAddrInfo;
import com.syvezo.common.utils.AddrResultListener;

class ReverseGeocodeListener implements AddrResultListener {

	final TaxiActivity activity;

	ReverseGeocodeListener(TaxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddrResult(MKAddrInfo result, int iError) {
		int retType = result.type;
		if ((iError == 0) && (retType == 1)) {
			String addr = "";
			// The first POI name is prepended only when the list holds two or more entries, giving
			// "name," followed by street and street number.
			if (result.poiList != null && result.poiList.size() > 1) {
				addr += result.poiList.get(0).name + ",";
			}
			addr += result.addressComponents.street + result.addressComponents.streetNumber;
			activity.setFromLocation(addr);
		}
	}

}
