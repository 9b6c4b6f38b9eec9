package com.syvezo.advert;

import com.syvezo.advert.model.AdvertInfo;
import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Replaces the stored adverts with the list the server returns.
 */
class AdvertListHandler extends JsonResponseHandler {
	AdvertListHandler(Type type) {
		super(type);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Object result) {
		// The old adverts go first, so an advert the server no longer returns is not kept. The
		// cast holds only if this handler is built with the List<AdvertInfo> type.
		AdvertApi.deleteAdverts();
		AdvertApi.saveAdverts((List<AdvertInfo>) result);
	}
}
