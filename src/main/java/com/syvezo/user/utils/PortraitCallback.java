/*
 * Handles the reply to UserManager.uploadPortrait by recording the new portrait's id on the
 * current user before reporting the PortraitInfo to the caller.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.PortraitInfo;

import java.lang.reflect.Type;

class PortraitCallback extends JsonResponseHandler {

  final UserManager manager;

  private final ResultCallback callback;

  PortraitCallback(final UserManager manager, final Type type,
      final ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResult(Object result) {
    PortraitInfo portraitInfo = (PortraitInfo) result;
    // After this, getPortraitUrl points at the uploaded image; currentUser must still be set when
    // the reply arrives, since it is dereferenced here.
    manager.currentUser.setPortrait(portraitInfo.getId());
    
    callback.onSuccess(0, result);
  }

  @Override
  public void onError(Throwable t, String response) {
    callback.onFailure(0, response);
  }
}
