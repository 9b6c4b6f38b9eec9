package com.syvezo.taxi.net.udp;

/**
 * Answer to one request sent through UdpRequest: the reply of the expected type, or an error (the
 * server's ErrorMsg, a send failure or no reply in time).
 */
public abstract class UdpCallback {
	/**
	 * dispatch matches a reply by this type. A reply with the right pid but another type goes to
	 * the listeners.
	 */
	final int responseMsgType;

	public UdpCallback(int responseMsgType) {
		this.responseMsgType = responseMsgType;
	}

	public abstract void onSuccess(Object data);

	public abstract void onFailure(int code, String message);
}
