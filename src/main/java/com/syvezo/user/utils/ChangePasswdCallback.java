/*
 * Handles the reply to UserManager.changePassword: the server returns the updated user, which
 * replaces the manager's current user before the caller is told.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.UserInfo;

import java.lang.reflect.Type;

class ChangePasswdCallback extends JsonResponseHandler {

  final UserManager manager;

  private final String passwword;

  private final ResultCallback callback;

  ChangePasswdCallback(UserManager manager, Type type, String newPassword,
      ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.passwword = newPassword;
    this.callback = callback;
  }

  @Override
  public void onResult(Object currentUser) {
    manager.currentUser = (UserInfo) currentUser;
    // The new password is saved to settings only after the server accepts it, so a failed change
    // keeps the stored password matching the account.
    manager.preferences.setPassword(passwword);
    callback.onSuccess(0, currentUser);
  }

  @Override
  public void onError(Throwable t, String response) {
    callback.onFailure(0, response);
  }
}
