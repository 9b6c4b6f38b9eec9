/*
 * Handles the token reply for AdvertTokenService. It marks the token ready and gives it to
 * AdvertHttp, and schedules a renewal when an expiry is sent. Errors retry after two seconds.
 */
package com.syvezo.advert.service;

import com.syvezo.advert.AdvertHttp;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.net.http.model.TokenResponse;

import java.lang.reflect.Type;

class TokenCallback extends JsonResponseHandler {
	final AdvertTokenService service;

	TokenCallback(AdvertTokenService service, Type t) {
		super(t);
		this.service = service;
	}

	@Override
	public void onResult(Object result) {
		service.tokenReady = true;
		TokenResponse token = (TokenResponse) result;
		AdvertHttp.setToken(token.getToken());
		if (token.getExpires() != null) {
			// renew the token shortly before it expires
			long expires = 1000 * token.getExpires().intValue();
			if (expires > 5000) {
				expires -= 5000;
			}
			if (service.handler != null) {
				service.handler.postDelayed(service, expires);
			}
		}
	}

	@Override
	public void onError(Throwable error, String content) {
		if (service.handler != null) {
			service.handler.postDelayed(service, 2000);
		}
	}
}
