/*
 * Syncs a parsed list of bus lines without a caller callback. Lines that pass isBusLineValid are
 * prepared, the whole list is saved, and then each line goes to updateLine.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.net.http.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

class LineListSyncCallback extends JsonResponseHandler {
    final BusDataManager manager;

    LineListSyncCallback(BusDataManager manager, Type type) {
        super(type);
        this.manager = manager;
    }

    @Override
    public void onResult(Object response) {
        List<BusLine> lines = (List<BusLine>)response;

        // The validity check only decides whether a line is prepared; every line, valid or not, is
        // still saved and updated.
        for (BusLine line : lines) {
            if (manager.isBusLineValid(line)) {
                manager.prepareBusLine(line);
            }
        }

        manager.saveLines(lines);

        // Runs after saveLines finishes, with one updateLine call per line.
        for (BusLine line : lines) {
            manager.updateLine(line);
        }
    }

    @Override
    public void onError(Throwable cause, String content) {
        //暂时不返回失败信息
    }
}
