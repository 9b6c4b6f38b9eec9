/*
 * A single UDP client for the dispatch server. connect opens a connected socket and a receiver
 * thread. prepare numbers outgoing messages, and transmit sends them; a message that wants an ack
 * stays in unacked until an AckMsg clears it or ACK_TIMEOUT fails it. The receiver thread decodes
 * incoming datagrams and posts them to the main-thread handler, where acks clear unacked, replies
 * go to UdpRequest, and the rest reach the listeners. The socket, unacked, the listener list and
 * nextId are guarded by the instance lock.
 */
package com.syvezo.taxi.net.udp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvezo.common.utils.JsonUtils;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.taxi.net.udp.message.AckMsg;
import com.syvezo.taxi.net.udp.message.UdpDiscriminator;
import com.syvezo.taxi.net.udp.message.UdpHead;
import com.syvezo.taxi.net.udp.message.UdpMessage;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to the taxi dispatch server over UDP: each datagram holds one message, the JSON of a
 * UdpMessage ({"head":..., "data":...}); the header's type tells which class the data is read
 * into. Received messages and failures reach the listeners on the main thread.
 */
public class UdpClient {
	private static final String TAG = "UdpClient";
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final int VERSION = 1;
	private static final String SOURCE = "passenger";
	/**
	 * How long a message sent with ack wanted waits for the server's AckMsg.
	 */
	private static final int ACK_TIMEOUT = 5000;

	private static UdpClient instance;

	private final List<UdpMessageListener> listeners = new ArrayList<UdpMessageListener>();
	/**
	 * Messages sent with ack wanted and not acknowledged yet, by packet id.
	 */
	private final Map<Integer, UdpMessage<?>> unacked = new HashMap<Integer, UdpMessage<?>>();
	/**
	 * Failures, ack timeouts and received messages are posted here to run on the main thread;
	 * UdpRequest posts its reply timeouts on it too.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	private DatagramSocket socket;
	/**
	 * Ids start at 1 and rise by one per prepared message; acks and replies refer back to them.
	 */
	private int nextId = 1;

	private UdpClient() {
	}

	public static synchronized UdpClient getInstance() {
		if (instance == null) {
			instance = new UdpClient();
		}
		return instance;
	}

	public synchronized void addListener(UdpMessageListener listener) {
		listeners.add(listener);
	}

	/**
	 * Opens a socket to the server and starts reading from it; an earlier connection is closed.
	 */
	public synchronized void connect(String host, int port) {
		// Closing first leaves only one live socket; the old receiver's loop ends once its socket
		// is closed.
		close();
		try {
			socket = new DatagramSocket();
			socket.connect(new InetSocketAddress(host, port));
			// Each receiver keeps its own socket, so an old thread never reads a newer connection.
			new Thread(new Receiver(socket), "udp-receiver").start();
		} catch (IOException e) {
			Log.e(TAG, "cannot connect to " + host + ":" + port, e);
			// After a failed connect, transmit finds no socket and fails each message through
			// fail().
			socket = null;
		}
	}

	public synchronized void close() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
		// Messages still waiting for an ack are dropped without a failure, while UdpRequest.clear
		// makes each waiting request time out at once.
		unacked.clear();
		UdpRequest.clear();
	}

	public void send(int type, Object body, boolean ack) {
		transmit(prepare(type, body, ack));
	}

	/**
	 * Synchronized so that concurrent callers never share an id; two calls in a row get ids n and
	 * n+1.
	 */
	synchronized UdpMessage<Object> prepare(int type, Object body, boolean ack) {
		UdpHead head = new UdpHead(VERSION, SOURCE, null, type, nextId++, RegionManager.getInstance().getAreaCode(), ack);
		return new UdpMessage<Object>(head, body);
	}

	void transmit(final UdpMessage<?> msg) {
		// The message is serialized outside the lock; only the send and the unacked bookkeeping
		// need the lock.
		byte[] bytes = JsonUtils.toJson(msg).getBytes(UTF8);
		boolean sent = false;
		synchronized (this) {
			if (socket != null) {
				try {
					socket.send(new DatagramPacket(bytes, bytes.length));
					sent = true;
					if (msg.head.getAck()) {
						// Recorded under the same lock as the send, so an AckMsg handled right
						// after the send finds the entry.
						unacked.put(msg.head.getId(), msg);
					}
				} catch (IOException e) {
					Log.e(TAG, "send failed", e);
				}
			}
		}
		if (!sent) {
			// Posted rather than called directly, so request callbacks and listener failures run
			// on the main thread.
			handler.post(new Runnable() {
				@Override
				public void run() {
					fail(msg);
				}
			});
			return;
		}
		if (msg.head.getAck()) {
			// If the entry is still present after ACK_TIMEOUT, no ack came; removing it here also
			// makes a late AckMsg a no-op.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					boolean lost;
					synchronized (UdpClient.this) {
						lost = unacked.remove(msg.head.getId()) != null;
					}
					if (lost) {
						fail(msg);
					}
				}
			}, ACK_TIMEOUT);
		}
		for (UdpMessageListener listener : listeners()) {
			listener.onSent(msg);
		}
	}

	private void fail(UdpMessage<?> msg) {
		UdpRequest.fail(msg);
		for (UdpMessageListener listener : listeners()) {
			listener.onFailure(msg);
		}
	}

	/**
	 * Returns a copy so the callers' loops run outside the lock and listeners can be added
	 * meanwhile.
	 */
	private synchronized List<UdpMessageListener> listeners() {
		return new ArrayList<UdpMessageListener>(listeners);
	}

	/**
	 * Reads a datagram into a message: the header first, then the data as the class registered
	 * for the header's type.
	 */
	static UdpMessage<?> decode(String text) {
		JsonObject json = JsonParser.parseString(text).getAsJsonObject();
		UdpHead head = JsonUtils.fromJson(json.get(UdpMessage.PROP_NAME_HEAD).toString(), UdpHead.class);
		JsonElement data = json.get(UdpMessage.PROP_NAME_DATA);
		// A message without data gets a null body; otherwise the data is read as the class
		// UdpDiscriminator returns for the type.
		Object body = data == null ? null
				: JsonUtils.fromJson(data.toString(), UdpDiscriminator.getMessageType(head.getType()));
		return new UdpMessage<Object>(head, body);
	}

	private void received(UdpMessage<?> msg) {
		// An ack only clears its pending entry and is never passed on.
		if (msg.data instanceof AckMsg) {
			synchronized (this) {
				unacked.remove(((AckMsg) msg.data).id);
			}
			return;
		}
		// A reply claimed by UdpRequest stops here, so listeners see only replies no request is
		// waiting for and messages nobody asked for.
		if (UdpRequest.dispatch(msg)) {
			return;
		}
		for (UdpMessageListener listener : listeners()) {
			listener.onMessage(msg);
		}
	}

	private class Receiver implements Runnable {
		private final DatagramSocket receiving;

		Receiver(DatagramSocket receiving) {
			this.receiving = receiving;
		}

		@Override
		public void run() {
			// One 65536-byte buffer is reused for every packet; it holds any UDP payload whole.
			byte[] buffer = new byte[65536];
			while (!receiving.isClosed()) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					receiving.receive(packet);
				} catch (PortUnreachableException e) {
					Log.w(TAG, "server unreachable", e);
					continue;
				} catch (IOException e) {
					break;
				}
				try {
					// Parsing happens on this thread; only the finished message is posted to the
					// main thread.
					final UdpMessage<?> msg = decode(new String(packet.getData(), 0, packet.getLength(), UTF8));
					handler.post(new Runnable() {
						@Override
						public void run() {
							received(msg);
						}
					});
				} catch (RuntimeException e) {
					// A malformed datagram is logged and skipped, and the receiver keeps running.
					Log.e(TAG, "unreadable message", e);
				}
			}
		}
	}
}
