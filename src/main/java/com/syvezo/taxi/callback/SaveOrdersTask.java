/*
 * Writes a list of taxi orders with createOrUpdate. TaxiOrderManager.saveOrderRecords runs it
 * through ORMLite's callBatchTasks, so all the writes happen in one batch call.
 */
package com.syvezo.taxi.callback;

import com.syvezo.taxi.model.TaxiOrderRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class SaveOrdersTask implements Callable<Void> {
	private final List<TaxiOrderRecord> orders;
	private final RuntimeExceptionDao<TaxiOrderRecord, String> dao;
	final TaxiOrderManager manager;

	SaveOrdersTask(TaxiOrderManager manager, List<TaxiOrderRecord> orders,
                   RuntimeExceptionDao<TaxiOrderRecord, String> dao) {
		this.manager = manager;
		this.orders = orders;
		this.dao = dao;
	}

	public Void saveOrders() {
		// An order whose uuid is already stored is overwritten, and a new uuid is inserted.
		for (TaxiOrderRecord r : orders) {
			dao.createOrUpdate(r);
		}
		return null;
	}

	@Override
	public Void call() {
		return saveOrders();
	}
}
