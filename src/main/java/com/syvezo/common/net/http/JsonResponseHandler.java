/*
 * Turns a loopj text response into a typed result. The body is parsed as a BaseRestResponse whose
 * result has the type given at construction. A status code of 0 routes the result to onResult, and
 * any other code routes to onError. Subclasses override these two hooks, and network failures also
 * arrive through onError.
 */
package com.syvezo.common.net.http;

import android.text.TextUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.syvezo.common.net.ErrorCode;
import com.syvezo.common.net.http.model.BaseRestResponse;
import com.syvezo.common.net.http.model.RestReturnStatus;
import com.syvezo.common.utils.JsonUtils;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.apache.http.client.HttpResponseException;
import org.json.JSONException;

/**
 * All rest api response callback handler
 */
public class JsonResponseHandler extends TextHttpResponseHandler {

	private Type responseType;

	/**
	 * Wraps the caller's type as the argument of BaseRestResponse, so passing Foo.class asks
	 * JsonUtils.fromJson for a BaseRestResponse whose result is a Foo.
	 */
	public JsonResponseHandler(Type type) {
		responseType = new ParameterizedTypeImpl(type);
	}

	/**
	 * User should override this method to handle result value.
	 */
	public void onResult(Object result) {

	}

	public void onError(Throwable throwable, String error) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String content) {
		try {
			Object response = JsonUtils.fromJson(content,responseType);
			if (response instanceof BaseRestResponse) {
				BaseRestResponse jsonResponse = (BaseRestResponse) response;
				if (jsonResponse.getStatus() == null) {
					onError(new JSONException("status is null"), "status is null");
				} else {
					RestReturnStatus status = jsonResponse.getStatus();
					// A non-zero code is an error. The server's message is preferred, and only an
					// empty one is looked up in ErrorCode; e.g. code 20517 with a blank message
					// reports TaxiErrorNoTaxiNear's text.
					if (status.getCode() != 0) {
						String error = status.getMessage();
						if (TextUtils.isEmpty(error)) {
							error = ErrorCode.messageForCode(status.getCode());
						}
						onError(new HttpResponseException(status.getCode(), error), error);
					} else {
						onResult(jsonResponse.getResult());
					}
				}
			} else {
				onError(new Throwable("JSON parse Response exception"), null);
			}
		} catch (Exception e) {
			// Exceptions from parsing, and any thrown by onResult itself, are reported through
			// onError with the exception's own message.
			onError(e, e.getMessage());
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
		// Only the throwable is forwarded, with a fixed generic message; the status code and
		// response body are dropped here.
		onError(throwable, "网络请求失败");
	}
}
