/*
 * Builds GET requests for traffic notices. Each method takes the current area code from
 * RegionManager, joins the traffic server address with a pattern from UrlPatterns, and fills the
 * pattern. Its handler forwards the result to the caller's ResultCallback.
 */
package com.syvezo.trafficinfo;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

public class TrafficInfoApi {
	private static RegionManager session = RegionManager.getInstance();

	public static void queryTrafficInfos(int start, int count,
			ResultCallback callback) {

		Integer areaCode = com.syvezo.common.utils.RegionManager.getInstance()
				.getAreaCode();

		String urlPattern = RestClient.buildUrl(
				session.getServerAddress("traffic", 0),
				UrlPatterns.listUrlPattern);
		
		// For example, area code 110, start 20 and count 20 yield trafficinfo/110/20/20 on the
		// list pattern.
		String url = String.format(urlPattern, areaCode, start, count);

		// The token keeps the generic type, so the list response parses as a PagedResponse of
		// TrafficInfo.
		Type pagedTrafficInfoType = new PagedTrafficInfoType().getType();
		RestClient.get(url, new PagedInfoCallback(pagedTrafficInfoType,
				callback));
	}

	public static void queryTrafficInfoDetail(String infoId,
			ResultCallback callback) {

		Integer areaCode = com.syvezo.common.utils.RegionManager.getInstance()
				.getAreaCode();
		String urlPattern = RestClient.buildUrl(
				session.getServerAddress("traffic", 0),
				UrlPatterns.detailUrlPattern);
		
		String url = String.format(urlPattern, areaCode, infoId);

		RestClient.get(url, new InfoCallback(TrafficInfo.class, callback));
	}
}
