package com.lanvono.udpmanager;

/**
 * Interface to invoke commands during respective state changes of the UdpNet.
 */
public interface IUdpNetConfiguration {
	/**
	 * Hooks called as the UdpNet starts, terminates, pauses or resumes.
	 */
	void startAction();
	void terminationAction();
	void pauseAction();
	void resumeAction();

}
