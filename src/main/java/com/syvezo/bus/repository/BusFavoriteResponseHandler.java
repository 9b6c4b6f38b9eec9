/*
 * Passes a parsed favorites response straight to the callback as success with code 0. Any error
 * becomes a failure with code 0 and the error text.
 */
package com.syvezo.bus.repository;

import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class BusFavoriteResponseHandler extends JsonResponseHandler {
  final BusDataManager repository;
  private final ResultCallback callback;

  BusFavoriteResponseHandler(BusDataManager repository, Type type, ResultCallback callback) {
    super(type);
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public void onResult(Object object) {
    this.callback.onSuccess(0, object);
  }

  @Override
  public void onError(Throwable e, String msg) {
    this.callback.onFailure(0, msg);
  }
}
