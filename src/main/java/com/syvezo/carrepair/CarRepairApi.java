/*
 * Builds REST URLs for repair-shop and comment endpoints on the server address registered under
 * "bus", sends them with RestClient, and relays each parsed JSON reply to the caller's
 * ResultCallback. Every method follows the same order: base URL, path template filled by
 * String.format, a Gson type token naming the reply shape, then an asynchronous get or post.
 */
package com.syvezo.carrepair;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;
import java.util.Locale;

public class CarRepairApi {

	private static RegionManager serverConfig = RegionManager.getInstance();
	private static CarRepairApi instance;

	/**
	 * Creates the instance lazily on first call; later calls return the same object.
	 */
	public static CarRepairApi getInstance() {
		if (instance == null) {
			instance = new CarRepairApi();
		}
		return instance;
	}

	public void loadNearbyRepairs(final double lng, final double lat,
			final int maxResults, final ResultCallback callback) {
		String url = RestClient
				.buildUrl(serverConfig.getServerAddress("bus", 0),
						"carRepair/nearby/all/%f/%f/%d");
		// The path is a format template: the first two %f take lng and lat, %d takes maxResults,
		// so the URL carries six-decimal coordinates.
		url = String.format(Locale.US, url, lng, lat, maxResults);
		final Type listType = new RepairListType(this).getType();
		RestClient.get(url, new NearbyRepairCallback(this, listType, callback));
	}

	public void postComment(final CarRepairRate rate,
			final ResultCallback callback) {
		String url = RestClient
				.buildUrl(serverConfig.getServerAddress("bus", 0),
						"carRepairComment");
		// The rate is sent as the request body and the reply is parsed as one CarRepairRate.
		RestClient.post(url, rate, new CommentPostCallback(this, CarRepairRate.class, callback));
	}

	public void loadSimpleComments(final Integer shopId, final Integer page,
			final Integer pageSize, final ResultCallback callback) {
		String url = RestClient
				.buildUrl(serverConfig.getServerAddress("bus", 0),
						"carRepairComment/simple/%d/%d/%d");
		// Example: shopId 7, page 1, pageSize 20 gives carRepairComment/simple/7/1/20; a null
		// argument prints as "null" in the path.
		url = String.format(url, shopId, page, pageSize);
		final Type pagedListType = new PagedRateType(this).getType();
		RestClient.get(url, new PagedRateCallback(this, pagedListType, callback));
	}

	public void loadCommentsByShopAndUser(final Integer shopId,
			final String userId, final ResultCallback callback) {
		String url = RestClient.buildUrl(serverConfig.getServerAddress("bus", 0),
				"carRepairComment/shopIdUserId/%d/%s");
		url = String.format(url, shopId, userId);
		final Type listType = new RateListType(this).getType();
		RestClient.get(url, new RateListCallback2(this, listType, callback));
	}

	public void loadSimpleRepairs(String areaCode, final ResultCallback callback) {
		String url = RestClient.buildUrl(serverConfig.getServerAddress("bus", 0),
				"carRepair/simple/%s/all/0/100");
		// Only the area code varies; the reply is read as a paged wrapper, not a plain list.
		url = String.format(url, areaCode);
		final Type listType = new PagedRepairType(this).getType();
		RestClient.get(url, new RepairPageCallback(this, listType, callback));
	}
}
