/*
 * Handles the reply to UserManager.sendVerifyCode, parsed as a VerifyInfo, by forwarding it or the
 * failure response text to the caller's ResultCallback.
 */
package com.syvezo.user.utils;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class SendCodeCallback extends JsonResponseHandler {

  final UserManager manager;

  private final ResultCallback callback;

  SendCodeCallback(final UserManager manager, final Type type,
      final ResultCallback callback) {
    super(type);
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onResult(Object verifyObj) {
    callback.onSuccess(0, verifyObj);
  }

  @Override
  public void onError(Throwable t, String response) {
    // Failures also report code 0; only the response text reaches the caller.
    callback.onFailure(0, response);
  }
}
