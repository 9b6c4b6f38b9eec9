/*
 * Stores the taxi attached to each order in a list. TaxiOrderManager.saveOrderRecords runs it in
 * an ORMLite batch before the orders themselves are saved.
 */
package com.syvezo.taxi.callback;

import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.model.TaxiUserInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class SaveTaxiUsersTask implements Callable<Void> {
    private final List<TaxiOrderRecord> orders;
    private final RuntimeExceptionDao<TaxiUserInfo, String> dao;
    final TaxiOrderManager manager;

    SaveTaxiUsersTask(TaxiOrderManager manager, List<TaxiOrderRecord> orders,
                      RuntimeExceptionDao<TaxiUserInfo, String> dao) {
        this.manager = manager;
        this.orders = orders;
        this.dao = dao;
    }

    public Void saveTaxiUsers() {
        for (TaxiOrderRecord r : orders) {
            TaxiUserInfo taxi = r.getTaxi();
            // Orders that have no taxi assigned yet are skipped. Two orders with the same taxi
            // write the same row twice, and the second write simply updates it.
            if (taxi != null) {
                dao.createOrUpdate(taxi);
            }
        }
        return null;
    }

    @Override
    public Void call() {
        return saveTaxiUsers();
    }
}
