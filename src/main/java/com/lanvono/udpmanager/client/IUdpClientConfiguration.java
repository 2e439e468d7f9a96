/*
 * Client callbacks: lifecycle actions, plus handlers taking a message as bytes or as a String.
 */
package com.lanvono.udpmanager.client;

import com.lanvono.udpmanager.IUdpNetConfiguration;

public interface IUdpClientConfiguration extends IUdpNetConfiguration {
	void handleBytesMessage(byte[] message);
	void handleStringMessage(String message);
}
