/*
 * Server end listening on a fixed port; each message goes to the configuration with a callback
 * that replies to that datagram's sender.
 */
package com.lanvono.udpmanager.server;

import com.lanvono.udpmanager.UdpNet;

import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.net.SocketException;

public class UdpServer extends UdpNet<IUdpServerConfiguration> {
	
	public UdpServer(int port, byte[] key, IUdpServerConfiguration configuration) throws SocketException {
		super(new DatagramSocket(port), key, configuration);
	}
	
	@Override
	protected void handle(Object message, SocketAddress sender) {
		// Captures sender, so each answer returns to the client that sent this datagram.
		ServerClientCallback clientCallback = answer -> send(answer, sender);
		if (message instanceof String string) {
			configuration.handleStringMessage(string, clientCallback);
		} else {
			configuration.handleBytesMessage((byte[]) message, clientCallback);
		}
	}
}
