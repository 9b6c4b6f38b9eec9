/*
 * Turns a nearby-empty-taxi UDP reply into a ResultCallback result. Failures pass through
 * unchanged.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.QueryEmptyTaxiGpsReturnMsg;

class QueryEmptyTaxiCallback extends UdpCallback {

	final TaxiOrderManager taxiService;
	private final ResultCallback callback;

	QueryEmptyTaxiCallback(TaxiOrderManager taxiService, int key, ResultCallback callback) {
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
		// The cast throws ClassCastException if the reply is another message type; on success only
		// the results list goes on, with code 0.
		QueryEmptyTaxiGpsReturnMsg msg = (QueryEmptyTaxiGpsReturnMsg) data;
		callback.onSuccess(0, msg.results);
	}
}
