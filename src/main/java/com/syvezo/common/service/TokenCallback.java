/*
 * Last step of the token chain. On success it marks the token valid, installs it on RestClient and
 * schedules the next refresh. On failure it retries after 2000 ms.
 */
package com.syvezo.common.service;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.net.http.model.TokenResponse;

import java.lang.reflect.Type;

class TokenCallback extends JsonResponseHandler {

	final RestTokenService service;

	TokenCallback(RestTokenService service, Type type) {
		super(type);

		this.service = service;
	}

	@Override
	public void onError(Throwable t, String error) {
		service.handler.postDelayed(service, 2000);
	}

	@Override
	public void onResult(Object obj) {
		service.tokenValid = true;
		TokenResponse res = (TokenResponse) obj;
		RestClient.setToken(res.getToken());

		long interval = 0;
		// Without an expires value no refresh is posted.
		if (res.getExpires() != null) {
			// schedule the refresh 5 seconds before the token expires
			interval = res.getExpires() * 1000;
			// Example: expires 3600 gives 3600000 ms, minus 5000 gives 3595000. Expires 3 gives
			// 3000 ms, which is kept whole.
			if (interval > 5000) {
				interval -= 5000;
			}

			service.handler.postDelayed(service, interval);
		}
	}
}
