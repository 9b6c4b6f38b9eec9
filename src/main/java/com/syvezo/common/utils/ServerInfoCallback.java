/*
 * Handles the reply to RegionManager's server lookup. On success it copies the address, function
 * settings and token flag into the given Region, saves it and reports success with code 0. On
 * error it runs the parent handler first and then calls onFailure with the response text.
 */
package com.syvezo.common.utils;

import com.syvezo.common.model.Region;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.lang.reflect.Type;

class ServerInfoCallback extends JsonResponseHandler {
	final RegionManager regionManager;
	private final Region region;
	private final ResultCallback callback;

	ServerInfoCallback(RegionManager regionManager, Type type,
			final Region region, final ResultCallback callback) {
		super(type);

		this.regionManager = regionManager;
		this.region = region;
		this.callback = callback;
	}

	@Override
	public void onError(Throwable error, String content) {
		super.onError(error, content);
		// The caller is told with code 0 in both paths; on error it gets the response text.
		callback.onFailure(0, content);
	}

	@Override
	public void onResult(Object result) {
		LocalServer localServer = (LocalServer) result;
		// region is the object passed to requestServer. When the call comes from loadServer, that
		// is currentRegion itself, so the in-memory current region changes too.
		region.setServer(localServer.httpAddr);
		region.setFunctions(localServer.functions);
		region.setUseToken(localServer.useToken);

		RuntimeExceptionDao<Region, Integer> dao = regionManager.dbHelper.getRuntimeExceptionDao(Region.class);
		// createOrUpdate inserts or replaces the row by its id, so repeated loads keep one row per
		// region.
		dao.createOrUpdate(region);

		callback.onSuccess(0, region);
	}

}
