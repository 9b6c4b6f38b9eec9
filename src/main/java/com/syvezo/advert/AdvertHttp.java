/*
 * Wraps one asynchronous and one synchronous loopj client, both with 10-second timeouts and a
 * shared token header. Paths are relative and are joined to a base address by buildUrl. The post
 * helpers send params as UTF-8 JSON, and an encoding error goes to the handler as a failure
 * instead of being thrown.
 */
package com.syvezo.advert;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class AdvertHttp {
	/**
	 * Callers fill the two %d placeholders with String.format before calling buildUrl.
	 */
	public static String adListUrl = "ads/%d/%d/all/all";
	public static String deviceUrl = "device/add";
	public static String viewStatUrl = "stat/views";
	public static String clickStatUrl = "stat/clicks";
	private static String baseUrl;
	private static AsyncHttpClient client = new AsyncHttpClient();
	private static SyncHttpClient syncClient;

	static {
		// Reads the base address by reflection from the app config class, falling back to the
		// given default when the field is absent.
		baseUrl = (String) CommonUtils.getStaticFieldValue(
				"com.syvezo.AppConfig", "ADVERT_BASE_URL",
				"http://ads.example/rest/");
		// The timeout is in milliseconds, so 10000 is ten seconds.
		client.setTimeout(10000);
		syncClient = new SyncHttpClient();
		syncClient.setTimeout(10000);
	}

	/**
	 * Sets the token on both clients so that later requests from either one carry it.
	 */
	public static void setToken(String token) {
		client.addHeader("token", token);
		syncClient.addHeader("token", token);
	}

	public static void get(String url, ResponseHandlerInterface responseHandler) {
		client.get(url, responseHandler);
	}

	public static void postAsync(String url, Object params,
			ResponseHandlerInterface responseHandler) {
		try {
			StringEntity entity = new StringEntity(JsonUtils.toJson(params),
					HTTP.UTF_8);
			entity.setContentType("application/json");
			client.post(null, url, entity, "application/json;charset=utf-8",
					responseHandler);
		} catch (UnsupportedEncodingException e) {
			// A status of -1 with null headers and body marks a local serialization failure, not a
			// server reply.
			responseHandler.sendFailureMessage(-1, null, null, new Throwable(
					"Unsupport encoding"));
		}
	}

	// Debug builds (the default when AppConfig has no DEBUG field) use the test server.
	public static String buildUrl(String uri) {
		boolean isDebug = (Boolean) CommonUtils.getStaticFieldValue(
				"com.syvezo.AppConfig", "DEBUG", Boolean.TRUE);
		// baseUrl is used only when the config's DEBUG field reads false.
		return isDebug ? "http://203.0.113.10:8080/rest/" + uri : baseUrl
				+ uri;
	}

	/**
	 * Blocks the calling thread until the handler has run.
	 */
	public static void getSync(String url, ResponseHandlerInterface responseHandler) {
		syncClient.get(url, responseHandler);
	}

	/**
	 * Same as postAsync, but on the synchronous client, so it blocks the caller.
	 */
	public static void postSync(String url, Object params,
			ResponseHandlerInterface responseHandler) {
		try {
			StringEntity entity = new StringEntity(JsonUtils.toJson(params),
					HTTP.UTF_8);
			entity.setContentType("application/json");
			syncClient.post(null, url, entity, "application/json;charset=utf-8",
					responseHandler);
		} catch (UnsupportedEncodingException e) {
			responseHandler.sendFailureMessage(-1, null, null, new Throwable(
					"Unsupport encoding"));
		}
	}
}
