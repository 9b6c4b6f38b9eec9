/*
 * Sends the module's REST calls through two shared loopj clients, one asynchronous and one
 * synchronous, both built when the class loads with a 10-second timeout. Each request method asks
 * the handler whether it runs in synchronous mode and uses the matching client. JSON bodies are
 * serialized with JsonUtils as UTF-8, files go out as a multipart part named "file", and
 * setSessionId puts the session header on both clients so every later call carries it.
 */
package com.syvezo.user.rest;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;

public class ApiClient {

  private static AsyncHttpClient asyncClient;

  private static SyncHttpClient syncClient;

  static {
    // Both clients must exist before any request or setSessionId call, because those use the
    // fields without a null check.
    initAsyncClient();
    initSyncClient();
  }

  /**
   * SyncHttpClient is a subclass of AsyncHttpClient, so one return type covers both; true selects
   * the synchronous client.
   */
  private static AsyncHttpClient selectClient(final boolean sync) {
    return sync ? syncClient : asyncClient;
  }

  public static String buildUrl(final String host, final String path) {
    final boolean debug = (Boolean) CommonUtils.getStaticFieldValue(
        "com.syvezo.AppConfig", "DEBUG", false);
    if (debug) {
      return "http://10.40.250.123:8080/server-ue/rest/" + path;
    } else {
      return "http://" + host + "/server-ue2/rest/" + path;
    }
  }

  private static void initAsyncClient() {
    asyncClient = new AsyncHttpClient();
    asyncClient.setTimeout(10000);
    asyncClient.setSSLSocketFactory(SSLSocketFactory.getSocketFactory());
  }

  public static void setSessionId(final String sessionId) {
    asyncClient.addHeader("session-id", sessionId);
    syncClient.addHeader("session-id", sessionId);
  }

  public static void get(final String url, ResponseHandlerInterface handler) {
    selectClient(handler.getUseSynchronousMode()).get(url, handler);
  }

  public static void postJson(final String url, final Object request, final ResponseHandlerInterface handler) {
    StringEntity requestEntity;
    try {
      requestEntity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
      requestEntity.setContentType("application/json");
      selectClient(handler.getUseSynchronousMode()).post(null, url, requestEntity, "application/json;charset=utf-8", handler);
    } catch (UnsupportedEncodingException e) {
      // Java guarantees UTF-8 support, so this branch is not expected to run; if it did, the
      // handler's failure path gets status -1 and no headers or body.
      handler.sendFailureMessage(-1, null, null, new Throwable("Unsupport encoding"));
    }
  }

  public static void postFile(final String url, final String filePath, final ResponseHandlerInterface handler) {
    try {
      RequestParams requestEntity = new RequestParams();
      File file = new File(filePath);
      // RequestParams.put throws FileNotFoundException when no file exists at the path, which is
      // reported to the handler below instead of reaching the caller.
      requestEntity.put("file", file);
      selectClient(handler.getUseSynchronousMode()).post(null, url, requestEntity, handler);
    } catch (FileNotFoundException e) {
      handler.sendFailureMessage(-1, null, null, new Throwable("file not found"));
    }
  }

  private static void initSyncClient() {
    syncClient = new SyncHttpClient();
    syncClient.setTimeout(10000);
    syncClient.setSSLSocketFactory(SSLSocketFactory.getSocketFactory());
  }

  public static void putJson(final String url, final Object request, final ResponseHandlerInterface handler) {
    StringEntity requestEntity;
    try {
      requestEntity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
      requestEntity.setContentType("application/json");
      selectClient(handler.getUseSynchronousMode()).put(null, url, requestEntity, "application/json;charset=utf-8", handler);
    } catch (UnsupportedEncodingException e) {
      handler.sendFailureMessage(-1, null, null, new Throwable("Unsupport encoding"));
    }
  }
}
