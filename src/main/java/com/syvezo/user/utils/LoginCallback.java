/*
 * Handles a login reply, a LoginResponse that carries the user and a session key, by recording the
 * login and setting the session header.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.rest.ApiClient;
import com.syvezo.user.rest.protocol.LoginResponse;

import java.lang.reflect.Type;

class LoginCallback extends JsonResponseHandler {

  final UserManager manager;

  private final String password;

  private final ResultCallback callback;

  LoginCallback(final UserManager manager, final Type type,
      final String password, final ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.password = password;
    this.callback = callback;
  }

  @Override
  public void onResult(Object resp) {
    LoginResponse response = (LoginResponse) resp;
    // saveLogin runs first so currentUser, the password and the auto-login flag are stored before
    // the caller is told; the caller receives that saved user, not the whole response.
    manager.saveLogin(response.user, password);
    // Every later request from either HTTP client sends this key in the session-id header.
    ApiClient.setSessionId(response.accessKey);
    callback.onSuccess(0, manager.currentUser);
  }

  @Override
  public void onError(Throwable t, String response) {
    callback.onFailure(0, response);
  }
}
