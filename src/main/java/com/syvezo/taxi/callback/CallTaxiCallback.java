/*
 * Adapts the UDP reply to a taxi call for a ResultCallback. A failure is passed on with its code
 * and message unchanged. A success casts the reply to CallTaxiReturnMsg and reports its uuid with
 * code 0.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.CallTaxiReturnMsg;

class CallTaxiCallback extends UdpCallback {
	final TaxiOrderManager taxiService;
	private final ResultCallback callback;

	CallTaxiCallback(TaxiOrderManager taxiService, int key, ResultCallback callback) {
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
