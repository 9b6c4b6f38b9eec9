/*
 * Forwards a UDP reply to a ResultCallback without converting it: failures keep their code and
 * message, and a success passes the raw reply object on with code 0.
 */
package com.syvezo.taxi.callback;

import com.syvezo.common.utils.ResultCallback;
import com.syvezo.taxi.net.udp.UdpCallback;

class PassThroughCallback extends UdpCallback {
	final TaxiOrderManager taxiService;
	private final ResultCallback callback;

	PassThroughCallback(TaxiOrderManager taxiService, int key, ResultCallback callback) {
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
		callback.onSuccess(0, data);
	}
}
