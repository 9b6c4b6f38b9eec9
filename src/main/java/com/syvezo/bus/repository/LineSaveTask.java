/*
 * A Callable that writes a list of bus lines through an ORMLite RuntimeExceptionDao. Before each
 * line is passed to createOrUpdate, it gets its gid and, when it has none, a station serial built
 * from its stations.
 */
package com.syvezo.bus.repository;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.CommonUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class LineSaveTask implements Callable<Void> {
    final BusDataManager manager;
    private final List lines;
    private final RuntimeExceptionDao dao;

    LineSaveTask(BusDataManager manager, List lines, RuntimeExceptionDao dao) {
        this.manager = manager;
        this.lines = lines;
        this.dao = dao;
    }

    @Override
    public Void call() {
        for (Object obj : lines) {
            BusLine line = (BusLine) obj;
            // A gid is generated for every line before it is written.
            line.generateGid();

            // A serial is derived only when none is set and the station list is non-null and
            // non-empty, so an existing serial is kept.
            if (line.getStationSerial() == null && line.getStations() != null && line.getStations().size() > 0)
                line.setStationSerial(CommonUtils.toStationSerial(line.getStations()));

            dao.createOrUpdate(line);
        }
        // Callable<Void> requires a return value, so this returns null.
        return null;
    }
}
