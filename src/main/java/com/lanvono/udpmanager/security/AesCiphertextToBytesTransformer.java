/*
 * Decrypts AES-GCM input laid out as a 12-byte IV and then the ciphertext with its 128-bit tag,
 * the layout AesBytesToCiphertextTransformer writes; every failure is rethrown unchecked.
 */
package com.lanvono.udpmanager.security;

import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCiphertextToBytesTransformer implements BiFunction<byte[], byte[], byte[]> {
	
    @Override
    public byte[] apply(byte[] cipherText, byte[] key) {
    	SecretKey secretKey = new SecretKeySpec(key, 0, key.length, "AES");
    	try {
    		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        	cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, cipherText, 0, 12));
        	// The tag is checked here, so a wrong key or altered byte throws AEADBadTagException.
        	byte[] plainText = cipher.doFinal(cipherText, 12, cipherText.length - 12);
        	return plainText;
    	} catch (Exception exception) {
    		throw new RuntimeException(exception);
    	}
    }
}
