/*
 * Handles the reply to UserManager.updateUserInfo by making the returned user the manager's
 * current user and then passing it to the caller.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.UserInfo;

import java.lang.reflect.Type;

class CurrentUserCallback extends JsonResponseHandler {

  final UserManager manager;

  private final ResultCallback callback;

  CurrentUserCallback(final UserManager manager, final Type type,
      final ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResult(Object currentUser) {
    // The parsed object replaces currentUser outright rather than being merged into it, and the
    // manager's logged-in flag is left as it was.
    manager.currentUser = (UserInfo) currentUser;
    callback.onSuccess(0, currentUser);
  }

  @Override
  public void onError(Throwable t, String response) {
    callback.onFailure(0, response);
  }
}
