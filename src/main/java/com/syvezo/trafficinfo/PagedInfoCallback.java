/*
 * Forwards a paged list response to a ResultCallback. The delivered object goes to onSuccess and
 * the error body to onFailure, each with code 0.
 */
package com.syvezo.trafficinfo;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class PagedInfoCallback extends JsonResponseHandler {
	private final ResultCallback callback;

	PagedInfoCallback(Type type, ResultCallback callback) {
		super(type);
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		callback.onSuccess(0, result);
	}

	@Override
	public void onError(Throwable error, String content) {
		callback.onFailure(0, content);
	}
}
