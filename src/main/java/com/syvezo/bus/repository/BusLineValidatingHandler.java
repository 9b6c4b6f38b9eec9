/*
 * Checks a parsed BusLine before handing it on. Invalid lines become an ErrorBusLineInvalid
 * failure; valid ones are prepared, saved through the repository and passed to the callback with
 * code 0. Its steps match BusLineDetailHandler for every input.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.net.ErrorCode;
import com.syvezo.common.net.http.JsonResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.lang.reflect.Type;

class BusLineValidatingHandler extends JsonResponseHandler {
  final BusDataManager repository;
  private final ResultCallback callback;

  BusLineValidatingHandler(BusDataManager repository, Type type, ResultCallback callback) {
    super(type);
    this.repository = repository;
    this.callback = callback;

  }

  @Override
  public void onResult(Object object) {
    BusLine lineDetails = (BusLine) object;
    if (!this.repository.isBusLineValid(lineDetails)) {
      this.callback.onFailure(ErrorCode.ErrorBusLineInvalid.code, ErrorCode.ErrorBusLineInvalid.message);
    } else {
      // Preparing comes first, so both the saved copy and the callback get the prepared line.
      this.repository.prepareBusLine(lineDetails);
      this.repository.saveBusLine(lineDetails);
      this.callback.onSuccess(0, lineDetails);
    }
  }

  @Override
  public void onError(Throwable e, String msg) {
    this.callback.onFailure(0, msg);
  }
}
