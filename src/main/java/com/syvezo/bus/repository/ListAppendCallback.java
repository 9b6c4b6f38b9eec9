/*
 * Accumulates parsed lists into a caller-supplied list and records any error in a package-visible
 * flag, so other code in the package can read the outcome after the requests finish.
 */
package com.syvezo.bus.repository;

import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Appends every parsed result to a shared list; a failure only sets failed.
 */
class ListAppendCallback extends JsonResponseHandler {

    final BusDataManager manager;
    private final List list;
    /**
     * Starts false and is never reset here, so a single error keeps it true.
     */
    boolean failed;

    ListAppendCallback(BusDataManager manager, Type type, List list) {
        super(type);
        this.manager = manager;
        this.list = list;
    }

    @Override
    public void onResult(Object response) {
        // The response must be a List, because addAll throws on null.
        list.addAll((List)response);
    }

    @Override
    public void onError(Throwable cause, String content) {
        failed = true;
    }
}
