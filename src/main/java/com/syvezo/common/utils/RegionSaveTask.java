/*
 * Writes a list of Region rows through an ORMLite DAO, packaged as a Callable whose call does the
 * writing.
 */
package com.syvezo.common.utils;

import com.syvezo.common.model.Region;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class RegionSaveTask implements Callable {

    private final List regions;
    private final RuntimeExceptionDao dao;
    final RegionManager owner;

    RegionSaveTask(RegionManager owner, List regions, RuntimeExceptionDao dao) {
        this.owner = owner;
        this.regions = regions;
        this.dao = dao;
    }

    public Void saveRegions() {
        // Each element must be a Region. createOrUpdate inserts or updates by id, and the loop
        // runs outside any transaction, so a runtime failure leaves the earlier regions already
        // written.
        for (Iterator iterator = regions.iterator(); iterator.hasNext(); ) {
            Region region = (Region) iterator.next();
            dao.createOrUpdate(region);
        }

        return null;
    }

    @Override
    public Object call() {
        return saveRegions();
    }
}
