/*
 * Client end bound to a system-chosen local port; every message goes to one fixed server address,
 * and each reply goes to the configuration by type.
 */
package com.lanvono.udpmanager.client;

import com.lanvono.udpmanager.UdpNet;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;

public class UdpClient extends UdpNet<IUdpClientConfiguration> {
	
	private final SocketAddress server;
	
	public UdpClient(String host, int port, byte[] key, IUdpClientConfiguration configuration) throws SocketException {
		super(new DatagramSocket(), key, configuration);
		server = new InetSocketAddress(host, port);
	}
	
	public void send(Object message) {
		send(message, server);
	}
	
	@Override
	protected void handle(Object message, SocketAddress sender) {
		if (message instanceof String string) {
			configuration.handleStringMessage(string);
		} else {
			// Any non-String message is cast to byte[]; another type throws, and the receive loop
			// drops it.
			configuration.handleBytesMessage((byte[]) message);
		}
	}
}
