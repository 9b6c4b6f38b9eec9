/*
 * Handles a line-detail response. A line the repository judges invalid is reported as
 * ErrorBusLineInvalid; any other line is prepared, saved and passed on with code 0. Transport or
 * parse errors go to onFailure with code 0.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.net.ErrorCode;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class BusLineDetailHandler extends JsonResponseHandler {
  final BusDataManager repository;
  private final ResultCallback callback;

  BusLineDetailHandler(BusDataManager repository, Type type, ResultCallback callback) {
    super(type);
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public void onResult(Object object) {
    BusLine line = (BusLine) object;
    if (!this.repository.isBusLineValid(line)) {
      this.callback.onFailure(ErrorCode.ErrorBusLineInvalid.code, ErrorCode.ErrorBusLineInvalid.message);
    } else {
      // prepareBusLine runs before saveBusLine, so the stored line is the prepared one.
      this.repository.prepareBusLine(line);
      this.repository.saveBusLine(line);
      this.callback.onSuccess(0, line);
    }
  }

  @Override
  public void onError(Throwable e, String msg) {
    this.callback.onFailure(0, msg);
  }
}
