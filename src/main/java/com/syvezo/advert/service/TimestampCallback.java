/*
 * Handles the timestamp reply for AdvertTokenService. On success it stores the reply's timestamp
 * field on the service and requests a token. On error it reposts the service as a Runnable after
 * two seconds, unless the service has been destroyed.
 */
package com.syvezo.advert.service;

import com.google.gson.JsonObject;
import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;

class TimestampCallback extends JsonResponseHandler {
	final AdvertTokenService service;

	TimestampCallback(AdvertTokenService service, Type t) {
		super(t);
		this.service = service;
	}

	@Override
	public void onResult(Object result) {
		JsonObject json = (JsonObject) result;
		service.timestamp = json.get("timestamp").getAsLong();
		service.requestToken();
	}

	@Override
	public void onError(Throwable error, String content) {
		if (service.handler != null) {
			service.handler.postDelayed(service, 2000);
		}
	}
}
