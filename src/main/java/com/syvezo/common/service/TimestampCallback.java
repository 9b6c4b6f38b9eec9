/*
 * First step of the token chain. On success it stores the server's timestamp field on the service
 * and requests a token. On failure it makes the service retry after 2000 ms.
 */
package com.syvezo.common.service;

import com.google.gson.JsonObject;
import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;

class TimestampCallback extends JsonResponseHandler {
	final RestTokenService service;

	TimestampCallback(RestTokenService service, Type type) {
		super(type);

		this.service = service;
	}

	@Override
	public void onError(Throwable t, String error) {
		service.handler.postDelayed(service, 2000);
	}

	@Override
	public void onResult(Object obj) {
		JsonObject jsonObject = (JsonObject) obj;

		service.timestamp = jsonObject.get("timestamp").getAsLong();
		service.requestToken();
	}
}
