/*
 * Handles a registration reply by logging the new user in at once: the returned UserInfo becomes
 * the current user and its access key the session id.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.rest.ApiClient;

import java.lang.reflect.Type;

class RegisterCallback extends JsonResponseHandler {

  final UserManager manager;

  private final String password;

  private final ResultCallback callback;

  RegisterCallback(final UserManager manager, final Type type,
      final String password, final ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.password = password;
    this.callback = callback;
  }

  @Override
  public void onResult(Object result) {
    // Same order as LoginCallback: state and stored credentials first, then the session header,
    // then the caller gets manager.currentUser.
    manager.saveLogin((UserInfo)result, password);
    ApiClient.setSessionId(((UserInfo)result).getAccessKey());
    callback.onSuccess(0, manager.currentUser);
  }

  @Override
  public void onError(Throwable t, String response) {
    callback.onFailure(0, response);
  }
}
