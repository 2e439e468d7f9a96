package com.lanvono.udpmanager.security;

import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCiphertextToBytesTransformer implements BiFunction<byte[], byte[], byte[]> {
	
    @Override
    public byte[] apply(byte[] cipherText, byte[] key) {
    	SecretKey secretKey = new SecretKeySpec(key, 0, key.length, "AES");
    	IvParameterSpec stubIv = new IvParameterSpec(AesBytesToCiphertextTransformer.staticIvBytes());
    	try {
    		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        	cipher.init(Cipher.DECRYPT_MODE, secretKey, stubIv);
        	byte[] plainText = cipher.doFinal(cipherText);
        	return plainText;
    	} catch (Exception exception) {
    		throw new RuntimeException(exception);
    	}
    }
}
