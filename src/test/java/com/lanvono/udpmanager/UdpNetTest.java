/*
 * Round-trip test of the lifecycle hooks, key checking and pausing. The server echoes strings and
 * bytes but records only strings and hook events, while the client records every reply it
 * receives.
 */
package com.lanvono.udpmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvono.udpmanager.client.IUdpClientConfiguration;
import com.lanvono.udpmanager.client.UdpClient;
import com.lanvono.udpmanager.server.IUdpServerConfiguration;
import com.lanvono.udpmanager.server.ServerClientCallback;
import com.lanvono.udpmanager.server.UdpServer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UdpNetTest {
	
	/**
	 * One queue serves both configurations, keeping events in arrival order for next and toString.
	 */
	static class Recorder extends LinkedBlockingQueue<Object> implements IUdpServerConfiguration, IUdpClientConfiguration {
		public void startAction() { add("start"); }
		public void terminationAction() { add("terminate"); }
		public void pauseAction() { add("pause"); }
		public void resumeAction() { add("resume"); }
		public void handleBytesMessage(byte[] message, ServerClientCallback clientCallback) { clientCallback.send(message); }
		public void handleStringMessage(String message, ServerClientCallback clientCallback) { add(message); clientCallback.send(message); }
		public void handleBytesMessage(byte[] message) { add(message); }
		public void handleStringMessage(String message) { add(message); }
		Object next(long millis) throws InterruptedException { return poll(millis, TimeUnit.MILLISECONDS); }
	}
	
	@Test
	public void answersWithTheSameKeyOnlyAndNotWhilePaused() throws Exception {
		byte[] key = "0123456789abcdef".getBytes();
		Recorder serverSide = new Recorder(), clientSide = new Recorder();
		UdpServer server = new UdpServer(41234, key, serverSide);
		UdpClient client = new UdpClient("localhost", 41234, key, clientSide);
		server.start();
		client.start();
		// Drops the client's own "start" entry so next returns only replies.
		clientSide.clear();
		// This client is never started, so its null configuration is never called; it uses a
		// different key, and the server's recorded sequence shows its datagram is dropped.
		new UdpClient("localhost", 41234, "fedcba9876543210".getBytes(), null).send("stranger");
		client.send("hello");
		assertEquals("hello", clientSide.next(2000));
		client.send(new byte[] { 1, 2 });
		assertArrayEquals(new byte[] { 1, 2 }, (byte[]) clientSide.next(2000));
		server.pause();
		client.send("dropped");
		// Waits 500 ms and expects nothing, since the paused server discards "dropped".
		assertNull(clientSide.next(500));
		server.resume();
		client.send("again");
		assertEquals("again", clientSide.next(2000));
		server.terminate();
		client.terminate();
		// The byte array is missing because the server's handleBytesMessage echoes it without
		// recording it.
		assertEquals("[start, hello, pause, resume, again, terminate]", serverSide.toString());
	}
}
