/*
 * Merges reservation replies into the locally stored orders. For each returned record whose UUID
 * matches a known order, it copies the assigned taxi, sets state 4, and sends a passenger answer.
 * It saves the changed orders and reports them to the callback, while failures pass through
 * unchanged.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.model.TaxiOrderRecord;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.QueryTaxiReserveReturnMsg;

import java.util.ArrayList;
import java.util.List;

class QueryTaxiReserveCallback extends UdpCallback {

	final TaxiOrderManager taxiService;
	private final ResultCallback callback;

	QueryTaxiReserveCallback(TaxiOrderManager taxiService, int key, ResultCallback callback) {
		super(key);
		this.taxiService = taxiService;
		this.callback = callback;
	}

	@Override
	public void onFailure(int code, String message) {
		callback.onFailure(code, message);
	}

	@Override
	public void onSuccess(Object data) {
		List<TaxiOrderRecord> changedOrders = new ArrayList<TaxiOrderRecord>();
		QueryTaxiReserveReturnMsg msg = (QueryTaxiReserveReturnMsg) data;
		List<TaxiOrderRecord> reserveTaxis = msg.results;

		// A null result list still reports success, with an empty list.
		if (reserveTaxis != null) {
			// copy the assigned taxi into each locally known order
			for (TaxiOrderRecord newOrder : reserveTaxis) {
				TaxiOrderRecord presentOrder = taxiService.queryOrder(newOrder.getUUID());
				// Returned records with no local order of the same UUID are skipped and left out
				// of the reported list.
				if (presentOrder != null) {
					presentOrder.setTaxi(newOrder.getTaxi());
					// State 4 is set on each matched order before it is saved and before
					// the assignment is confirmed.
					presentOrder.setState(4);
					changedOrders.add(presentOrder);
					taxiService.sendPassengerAnswer(presentOrder.getUUID());
				}
			}
			// Saving is skipped when no order matched, but the callback still fires.
			if (changedOrders.size() > 0) {
				taxiService.saveOrderRecords(changedOrders);
			}
			callback.onSuccess(0, changedOrders);
		} else {
			callback.onSuccess(0, changedOrders);
		}
	}
}
