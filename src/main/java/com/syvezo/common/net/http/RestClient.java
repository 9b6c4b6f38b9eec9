package com.syvezo.common.net.http;

import com.b.a.a.ak;
import com.b.a.a.b;
import com.b.a.a.h;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.security.KeyStore;

import org.apache.http.entity.StringEntity;

/**
 * Http Restful Client
 * 
 */
public class RestClient {

	private static b asyncClient;

	private static ak syncClient;

	static {
		initAsyncClient();
		initSyncClient();
	}

	private static b selectClient(boolean sync) {
		if (sync) {
			return syncClient;
		}
		return asyncClient;
	}

	/**
	 * 构建URL地址
	 */
	public static String buildUrl(String domain, String path) {
		if ((Boolean) CommonUtils.getStaticFieldValue("com.syvezo.AppConfig", "DEBUG", false)) {
			return "http://10.40.250.123:8080/server-ue/rest/" + path;
		} else {
			return "http://" + domain + "/server-ue2/rest/" + path;
		}
	}

	/********************** 异步方式 *****************************/

	private static void initAsyncClient() {
		asyncClient = new b();
		asyncClient.a(30000);
		try {
			// SSL Context
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			TrustAllSSLSocketFactory sf = new TrustAllSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(TrustAllSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			asyncClient.a(sf);
		} catch (Exception e) {

		}
	}

	public static void setToken(String token) {
		asyncClient.a("token", token);
		syncClient.a("token", token);
	}

	public static void get(String urlString, h handler) {
		selectClient(handler.a()).a(urlString, handler);
	}

	public static void post(String urlAddress, Object request, h handler) {
		try {
			StringEntity entity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
			entity.setContentType("application/json");
			selectClient(handler.a()).a(null, urlAddress, entity, "application/json;charset=utf-8", handler);
		} catch (UnsupportedEncodingException e) {
			handler.a(-1, null, null, new Throwable("Unsupport encoding"));
		}
	}

	/********************** 同步方式 *****************************/

	private static void initSyncClient() {
		syncClient = new ak();
		syncClient.a(30000);
		try {
			// SSL Context
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			TrustAllSSLSocketFactory sf = new TrustAllSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(TrustAllSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			syncClient.a(sf);
		} catch (Exception e) {

		}
	}

	public static void delete(String urlString, h handler) {
		selectClient(handler.a()).b(urlString, handler);
	}

	public static void postSync(String urlAddress, Object request, h handler) {
		try {
			StringEntity entity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
			entity.setContentType("application/json");
			syncClient.a(null, urlAddress, entity, "application/json;charset=utf-8", handler);
		} catch (UnsupportedEncodingException e) {
			handler.a(-1, null, null, new Throwable("Unsupport encoding"));
		}
	}

	public static void getSync(String urlString, h handler) {
		syncClient.a(urlString, handler);
	}
}
