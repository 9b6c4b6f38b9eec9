/* Stand-in for the Baidu search SDK's MKPoiResult: the places found by a POI search. */
package com.baidu.mapapi.search;

import java.util.List;

public class MKPoiResult {

	private final MKPoiInfo[] pois;

	MKPoiResult(List<MKPoiInfo> pois) {
		this.pois = pois.toArray(new MKPoiInfo[pois.size()]);
	}

	public int getCurrentNumPois() {
		return pois.length;
	}

	public MKPoiInfo[] getAllPoi() {
		return pois;
	}
}
