package com.syvezo.user.rest;

import com.b.a.a.ad;
import com.b.a.a.ak;
import com.b.a.a.b;
import com.b.a.a.h;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;

public class ApiClient {

  private static b syncClient;

  private static ak asyncClient;

  static {
    initSyncClient();
    initAsyncClient();
  }

  private static b selectClient(final boolean isAsync) {
    return isAsync ? asyncClient : syncClient;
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

  private static void initSyncClient() {
    syncClient = new b();
    syncClient.a(10000);
    syncClient.a(SSLSocketFactory.getSocketFactory());
  }

  public static void setSessionId(final String sessionId) {
    syncClient.a("session-id", sessionId);
    asyncClient.a("session-id", sessionId);
  }

  public static void get(final String url, h handler) {
    selectClient(handler.a()).a(url, handler);
  }

  public static void postJson(final String url, final Object request, final h handler) {
    StringEntity requestEntity;
    try {
      requestEntity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
      requestEntity.setContentType("application/json");
      selectClient(handler.a()).a(null, url, requestEntity, "application/json;charset=utf-8", handler);
    } catch (UnsupportedEncodingException e) {
      handler.a(-1, null, null, new Throwable("Unsupport encoding"));
    }
  }

  public static void postFile(final String url, final String filePath, final h handler) {
    try {
      ad requestEntity = new ad();
      File file = new File(filePath);
      requestEntity.a("file", file);
      selectClient(handler.a()).b(null, url, requestEntity, handler);
    } catch (FileNotFoundException e) {
      handler.a(-1, null, null, new Throwable("file not found"));
    }
  }

  private static void initAsyncClient() {
    asyncClient = new ak();
    asyncClient.a(10000);
    asyncClient.a(SSLSocketFactory.getSocketFactory());
  }

  public static void putJson(final String url, final Object request, final h handler) {
    StringEntity requestEntity;
    try {
      requestEntity = new StringEntity(JsonUtils.toJson(request), "UTF-8");
      requestEntity.setContentType("application/json");
      selectClient(handler.a()).b(null, url, requestEntity, "application/json;charset=utf-8", handler);
    } catch (UnsupportedEncodingException e) {
      handler.a(-1, null, null, new Throwable("Unsupport encoding"));
    }
  }
}
