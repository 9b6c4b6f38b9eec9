/*
 * Converts a UDP reply carrying a CallTaxiReturnMsg into its uuid, reported with code 0. Failures
 * reach the ResultCallback with their original code and message.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;
import com.syvezo.taxi.net.udp.message.CallTaxiReturnMsg;

class TaxiUuidCallback extends UdpCallback {
	final TaxiOrderManager taxiService;
	private final ResultCallback callback;

	TaxiUuidCallback(TaxiOrderManager taxiService, int key, ResultCallback callback) {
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
