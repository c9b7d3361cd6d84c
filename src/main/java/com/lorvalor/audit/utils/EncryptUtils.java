/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.lorvalor.audit.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    private EncryptUtils(){}

    /**
     * 小写十六进制的 MD5
     */
    public static String md5Encrypt(String text){
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking gives an int from 0 to 255, and %02x pads values below 16 to two digits,
                // so 10 becomes 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both exceptions are checked, but MD5 and UTF-8 are required on every Java platform,
            // so they are wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
