/*
 * Runs one end of an encrypted UDP link. start calls the configuration's start hook and spawns a
 * thread that reads datagrams, decrypts each with the shared key, turns the bytes into a
 * UdpRequest and passes its message and sender to the subclass's handle. send does the reverse: it
 * serializes a UdpRequest, encrypts it with the same key and sends one datagram. terminate closes
 * the socket, which ends the receive loop.
 */
package com.lanvono.udpmanager;

import com.lanvono.udpmanager.model.UdpRequest;
import com.lanvono.udpmanager.security.AesBytesToCiphertextTransformer;
import com.lanvono.udpmanager.security.AesCiphertextToBytesTransformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.util.Arrays;

public abstract class UdpNet<T extends IUdpNetConfiguration> {
	
	private final DatagramSocket socket;
	private final byte[] key;
	protected final T configuration;
	/**
	 * Volatile because pause and resume write it from caller threads while the receive thread
	 * reads it.
	 */
	private volatile boolean paused;
	
	protected UdpNet(DatagramSocket socket, byte[] key, T configuration) {
		this.socket = socket;
		this.key = key;
		this.configuration = configuration;
	}
	
	public void start() {
		configuration.startAction();
		new Thread(this::receive).start();
	}
	
	public void pause() {
		paused = true;
		configuration.pauseAction();
	}
	
	public void resume() {
		paused = false;
		configuration.resumeAction();
	}
	
	public void terminate() {
		socket.close();
		configuration.terminationAction();
	}
	
	private void receive() {
		// 65535 covers the largest UDP datagram; the buffer is reused, so only the first getLength
		// bytes are copied out each pass.
		byte[] buffer = new byte[65535];
		while (!socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
				// While paused, datagrams are still read off the socket and discarded, not queued
				// for later.
				if (!paused) {
					byte[] bytes = new AesCiphertextToBytesTransformer().apply(Arrays.copyOf(buffer, packet.getLength()), key);
					handle(new ByteToUdpRequestTransformer().apply(bytes).getMessage(), packet.getSocketAddress());
				}
			} catch (IOException | RuntimeException e) {
				// closed socket ends the loop; a datagram not ours is dropped
			}
		}
	}
	
	protected abstract void handle(Object message, SocketAddress sender);
	
	protected void send(Object message, SocketAddress address) {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteStream);
			objectOutputStream.writeObject(new UdpRequest(message));
			objectOutputStream.flush();
			byte[] cipherText = new AesBytesToCiphertextTransformer().apply(byteStream.toByteArray(), key);
			socket.send(new DatagramPacket(cipherText, cipherText.length, address));
		} catch (IOException e) {
			// Callers get an unchecked exception if serialization or sending fails.
			throw new RuntimeException(e);
		}
	}
}
