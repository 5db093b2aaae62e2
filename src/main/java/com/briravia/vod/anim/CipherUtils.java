/*
 * Decrypts DES/ECB/PKCS5 data with a key taken from a string's UTF-8 bytes. Every failure becomes
 * an unchecked exception.
 */
package com.briravia.vod.anim;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES, as the server encrypts its host config and update description.
 */
public class CipherUtils {

    public static byte[] decrypt(byte[] data, String key) {
        try {
            // DESKeySpec uses the first 8 bytes, and a shorter key fails.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // A short or wrong key, bad padding or a length that is not a multiple of 8 all end
            // here, so Rx callers such as Navigator receive them in onError.
            throw new IllegalArgumentException("decrypt failed", e);
        }
    }
}
