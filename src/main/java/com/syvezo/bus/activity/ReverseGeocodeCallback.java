/*
 * Turns a reverse-geocode result into the route fragment's start node and shows its address in the
 * start field.
 */
package com.syvezo.bus.activity;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.syvezo.common.utils.AddrResultListener;

class ReverseGeocodeCallback implements AddrResultListener
{
	final BusRouteFragment fragment;

	ReverseGeocodeCallback(BusRouteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onAddrResult(MKAddrInfo result, int iError)
	{
		// Only a type 1 result with error code 0 is used. Anything else leaves the start node and
		// text unchanged.
		if (result.type == 1 && iError == 0)
		{
			String address = "";
			// With, for example, two POIs, the address becomes the first POI's name plus a comma,
			// then the street and number. With zero or one POI only the street and number are
			// used.
			if (result.poiList != null && result.poiList.size() > 1)
			{
				address = address + result.poiList.get(0).name + ",";
			}
			address = address + result.addressComponents.street + result.addressComponents.streetNumber;
			MKPlanNode mkplannode = new MKPlanNode();
			// The coordinates are copied into a new GeoPoint in microdegrees, latitude first.
			mkplannode.pt = new GeoPoint(result.geoPt.getLatitudeE6(), result.geoPt.getLongitudeE6());
			mkplannode.name = address;
			// The node is stored before the text is set, so the field and the displayed name
			// match.
			this.fragment.startNode = mkplannode;
			this.fragment.startEditText.setText(this.fragment.startNode.name);
		}
	}
}
