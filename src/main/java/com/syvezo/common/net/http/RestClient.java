/*
 * Static facade over two loopj clients, one asynchronous and one synchronous. Both are built once
 * in the static initialiser with a 30-second timeout and the platform-trust SSL factory. get, post
 * and delete pick the client from the handler's synchronous-mode flag, while postSync and getSync
 * always use the synchronous one. Request bodies are serialised to JSON as UTF-8. A token passed
 * to setToken is added as a header on both clients for later requests.
 */
package com.syvezo.common.net.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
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

	private static AsyncHttpClient asyncClient;

	private static SyncHttpClient syncClient;

	static {
		initAsyncClient();
		initSyncClient();
	}

	/**
	 * SyncHttpClient extends AsyncHttpClient, which is why one return type covers both clients.
	 */
	private static AsyncHttpClient selectClient(boolean sync) {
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
		asyncClient = new AsyncHttpClient();
		asyncClient.setTimeout(30000);
		// If building the SSL factory throws, the exception is swallowed and setSSLSocketFactory
		// is never reached for this client.
		try {
			// SSL Context
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			PlatformTrustSSLSocketFactory sf = new PlatformTrustSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(PlatformTrustSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			asyncClient.setSSLSocketFactory(sf);
		} catch (Exception e) {

		}
	}

	public static void setToken(String token) {
		// Set on both clients so synchronous and asynchronous calls carry the same token.
		asyncClient.addHeader("token", token);
		syncClient.addHeader("token", token);
	}

	public static void get(String urlString, ResponseHandlerInterface handler) {
		selectClient(handler.getUseSynchronousMode()).get(urlString, handler);
	}

	public static void post(String urlAddress, Object request, ResponseHandlerInterface handler) {
		try {
			StringEntity entity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
			entity.setContentType("application/json");
			selectClient(handler.getUseSynchronousMode()).post(null, urlAddress, entity, "application/json;charset=utf-8", handler);
		} catch (UnsupportedEncodingException e) {
			// An encoding failure reaches the handler as a failure with status -1 and no headers
			// or body, so JsonResponseHandler reports it through onError.
			handler.sendFailureMessage(-1, null, null, new Throwable("Unsupport encoding"));
		}
	}

	/********************** 同步方式 *****************************/

	private static void initSyncClient() {
		syncClient = new SyncHttpClient();
		syncClient.setTimeout(30000);
		try {
			// SSL Context
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			PlatformTrustSSLSocketFactory sf = new PlatformTrustSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(PlatformTrustSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			syncClient.setSSLSocketFactory(sf);
		} catch (Exception e) {

		}
	}

	public static void delete(String urlString, ResponseHandlerInterface handler) {
		selectClient(handler.getUseSynchronousMode()).delete(urlString, handler);
	}

	public static void postSync(String urlAddress, Object request, ResponseHandlerInterface handler) {
		try {
			StringEntity entity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
			entity.setContentType("application/json");
			// Unlike post, this ignores the handler's mode flag and blocks the calling thread
			// until the handler has run.
			syncClient.post(null, urlAddress, entity, "application/json;charset=utf-8", handler);
		} catch (UnsupportedEncodingException e) {
			handler.sendFailureMessage(-1, null, null, new Throwable("Unsupport encoding"));
		}
	}

	public static void getSync(String urlString, ResponseHandlerInterface handler) {
		// Always synchronous, whatever the handler's mode flag says.
		syncClient.get(urlString, handler);
	}
}
