package com.lanvono.udpmanager.security;

import java.util.Arrays;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesBytesToCiphertextTransformer implements BiFunction<byte[], byte[], byte[]> {
	
    @Override
    public byte[] apply(byte[] plainText, byte[] key) {
    	SecretKey secretKey = new SecretKeySpec(key, 0, key.length, "AES");
    	try {
    		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        	// No IV is passed, so init creates a fresh one for each call. The key must be 16, 24
        	// or 32 bytes or init fails.
        	cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        	// Output layout is the 12-byte IV, then ciphertext with a 16-byte tag. For example, 20
        	// plaintext bytes give 12 + 36 = 48 bytes.
        	byte[] cipherText = Arrays.copyOf(cipher.getIV(), 12 + cipher.getOutputSize(plainText.length));
        	cipher.doFinal(plainText, 0, plainText.length, cipherText, 12);
        	return cipherText;
    	} catch (Exception exception) {
    		throw new RuntimeException(exception);
    	}
    }
    
    /**
     * Used to simplify the sharing of encrypted messages between UdpClient and UdpServer.
     * 
     * By fixing the initialization vector for the Advanced Encryption Standard (AES),
     * we allow our UdpServer to decrypt the ciphertext passed to it from the 
     * UdpClient using a shared encryption key.
     * 
     * @return 16-byte static initialization vector
     */
    static byte[] staticIvBytes() {
    	return new byte[] { 5, 0xd, 0xd, 7, 8 + 99, 9, 2, 72, 6, 0x7e, 0x5e, 0x1b, 29, 35, 30, 19 };
    }
}
