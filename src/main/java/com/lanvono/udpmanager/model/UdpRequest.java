/*
 * Serializable envelope holding one message object for either direction.
 */
package com.lanvono.udpmanager.model;

import java.io.Serializable;

public class UdpRequest implements Serializable {
	
	private final Object message;
	
	public UdpRequest(Object message) {
		this.message = message;
	}
	
	public Object getMessage() {
		return message;
	}
}
