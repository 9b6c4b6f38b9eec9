package com.syvezo.taxi.net.udp;

import com.syvezo.taxi.net.udp.message.UdpMessage;

/**
 * Hears what the UDP client receives, what it sent, and what it could not deliver; called on the
 * main thread.
 */
public interface UdpMessageListener {
	/**
	 * Receives only messages that are neither acks nor replies claimed by a waiting request.
	 */
	void onMessage(UdpMessage<?> msg);

	/**
	 * The message could not be sent, or the server did not acknowledge it in time.
	 */
	void onFailure(UdpMessage<?> msg);

	void onSent(UdpMessage<?> msg);
}
