/*
 * Turns received bytes back into a UdpRequest through Java deserialization, letting only that
 * class past a filter and rethrowing each failure unchecked.
 */
package com.lanvono.udpmanager;

import com.lanvono.udpmanager.model.UdpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.function.Function;

public class ByteToUdpRequestTransformer implements Function<byte[], UdpRequest> {
	
    @Override
    public UdpRequest apply(byte[] bytes) {
    	ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
    	
    	try {
    		// The constructor reads the serialization header, so empty or non-serialized bytes
    		// already fail here.
    		ObjectInputStream objectInputStream = new ObjectInputStream(byteStream);
    		// Must be set before readObject; a stream naming any class other than UdpRequest is
    		// rejected with InvalidClassException.
    		objectInputStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(UdpRequest.class.getName() + ";!*"));
    		Object receivedRequest = objectInputStream.readObject();
    		UdpRequest request = (UdpRequest) receivedRequest;
    		return request;
    	} catch (IOException | ClassNotFoundException | ClassCastException e) {
    		throw new RuntimeException(e);
    	}
    }
}
