package com.syvezo.taxi.net.udp;

import com.syvezo.common.net.ErrorCode;
import com.syvezo.taxi.net.udp.message.ErrorMsg;
import com.syvezo.taxi.net.udp.message.UdpMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * A request waiting for its reply. The server names the request a reply answers in the reply's
 * header (pid); a reply of the callback's type goes to onSuccess, an ErrorMsg to onFailure with the
 * server's code.
 */
public class UdpRequest implements Runnable {
	/**
	 * How long a request waits for its reply.
	 */
	private static final int REPLY_TIMEOUT = 15000;

	private static final Map<Integer, UdpRequest> pending = new HashMap<Integer, UdpRequest>();

	private final UdpCallback callback;
	private Integer id;

	private UdpRequest(UdpCallback callback) {
		this.callback = callback;
	}

	public static void sendRequest(int type, Object body, boolean ack, UdpCallback callback) {
		UdpClient client = UdpClient.getInstance();
		UdpRequest request = new UdpRequest(callback);
		UdpMessage<Object> msg = client.prepare(type, body, ack);
		request.id = msg.head.getId();
		synchronized (pending) {
			pending.put(request.id, request);
		}
		client.handler.postDelayed(request, REPLY_TIMEOUT);
		client.transmit(msg);
	}

	/**
	 * Hands a reply or an error to the request it answers; false when it answers none.
	 */
	static boolean dispatch(UdpMessage<?> msg) {
		Integer pid = msg.head.getPid();
		UdpRequest request;
		synchronized (pending) {
			request = pid == null ? null : pending.get(pid);
			if (request == null || !(msg.data instanceof ErrorMsg || msg.head.getType() == request.callback.responseMsgType)) {
				return false;
			}
			pending.remove(pid);
		}
		UdpClient.getInstance().handler.removeCallbacks(request);
		if (msg.data instanceof ErrorMsg) {
			ErrorMsg error = (ErrorMsg) msg.data;
			request.callback.onFailure(error.code, error.msg);
		} else {
			request.callback.onSuccess(msg.data);
		}
		return true;
	}

	/**
	 * A request whose message could not be delivered fails at once.
	 */
	static void fail(UdpMessage<?> msg) {
		UdpRequest request;
		synchronized (pending) {
			request = pending.remove(msg.head.getId());
		}
		if (request != null) {
			UdpClient.getInstance().handler.removeCallbacks(request);
			request.callback.onFailure(ErrorCode.ErrorSendMessageFail.code, ErrorCode.ErrorSendMessageFail.message);
		}
	}

	/**
	 * The socket is closed, so no reply can come: each waiting request times out now.
	 */
	static void clear() {
		synchronized (pending) {
			for (UdpRequest request : pending.values()) {
				UdpClient.getInstance().handler.removeCallbacks(request);
				UdpClient.getInstance().handler.post(request);
			}
		}
	}

	/**
	 * No reply in time.
	 */
	@Override
	public void run() {
		synchronized (pending) {
			if (pending.remove(id) == null) {
				return;
			}
		}
		callback.onFailure(ErrorCode.ErrorServerResponseTimeout.code, ErrorCode.ErrorServerResponseTimeout.message);
	}
}
