/* Stand-in for the Baidu search SDK's MKPoiInfo: one place (ePoiType 0 place, 1 bus station, 3 subway station). */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {

	public String uid;
	public String name;
	public String address;
	public String city;
	public int ePoiType;
	public GeoPoint pt;
}
