/*
 * Deletes the stored taxi orders for a list of uuids. TaxiOrderManager.deleteOrders runs it
 * through ORMLite's callBatchTasks, so all the deletes happen in one batch call.
 */
package com.syvezo.taxi.callback;

import com.syvezo.taxi.model.TaxiOrderRecord;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class DeleteOrdersTask implements Callable<Void> {
	private final List<String> orderIds;
	private final RuntimeExceptionDao<TaxiOrderRecord, String> dao;
	final TaxiOrderManager manager;

	DeleteOrdersTask(TaxiOrderManager manager, List<String> orderIds,
                     RuntimeExceptionDao<TaxiOrderRecord, String> dao) {
		this.manager = manager;
		this.orderIds = orderIds;
		this.dao = dao;
	}

	/**
	 * Each id is deleted by primary key. An id with no stored row removes nothing and does not
	 * stop the loop.
	 */
	public Void deleteOrderIds() {
		for (String id : orderIds) {
			dao.deleteById(id);
		}
		return null;
	}

	@Override
	public Void call() {
		return deleteOrderIds();
	}
}
