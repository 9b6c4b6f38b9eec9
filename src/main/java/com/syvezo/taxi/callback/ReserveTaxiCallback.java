/*
 * Adapts the UDP reply to a reservation for a ResultCallback. A success casts it to
 * CallTaxiReturnMsg and reports its uuid with code 0. A failure passes its code and message
 * through unchanged.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.CallTaxiReturnMsg;

class ReserveTaxiCallback extends UdpCallback {
	final TaxiOrderManager taxiService;
	private final ResultCallback callback;

	ReserveTaxiCallback(TaxiOrderManager taxiService, int key, ResultCallback callback) {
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
		CallTaxiReturnMsg msg = (CallTaxiReturnMsg) data;
		callback.onSuccess(0, msg.uuid);
	}
}
