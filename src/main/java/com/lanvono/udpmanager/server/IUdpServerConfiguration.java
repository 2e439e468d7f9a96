package com.lanvono.udpmanager.server;

import com.lanvono.udpmanager.IUdpNetConfiguration;

public interface IUdpServerConfiguration extends IUdpNetConfiguration {
	
	/**
	 * Defines behavior to one specified client from the server.
	 * @param message from client
	 * @param clientCallback callback to that responding client
	 */
	void handleBytesMessage(byte[] message, ServerClientCallback clientCallback);
	
	/**
	 * Text counterpart of handleBytesMessage, answering through the same per-client callback.
	 */
	void handleStringMessage(String message, ServerClientCallback clientCallback);
}
