package com.lanvono.udpmanager.server;

/**
 * Answers the client with a String or byte[].
 */
public interface ServerClientCallback {
	/**
	 * Replies to the address of the datagram being handled.
	 */
	void send(Object message);
}
