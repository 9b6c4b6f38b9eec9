/*
 * Handles the reply to UserManager.updateCellphone by copying two fields of the returned user onto
 * the current one and passing the reply on.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.UserInfo;

import java.lang.reflect.Type;

class ProfileCallback extends JsonResponseHandler {

  final UserManager manager;

  private final ResultCallback callback;

  ProfileCallback(final UserManager manager, final Type type,
      final ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResult(Object result) {
    UserInfo userInfo = (UserInfo) result;
    // Only cellphone and auth are copied; other fields of currentUser keep their values, and a
    // null auth in the reply becomes 0 through getAuth.
    manager.currentUser.setCellphone(userInfo.getCellphone());
    manager.currentUser.setAuth(userInfo.getAuth());
    callback.onSuccess(0, result);
  }

  @Override
  public void onError(Throwable t, String response) {
    callback.onFailure(0, response);

  }
}
