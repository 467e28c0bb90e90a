/*
 * Produces the MD5 digest of a string's UTF-8 bytes as a hex string.
 */
package com.ixvavik.znaetmama.znaetmama_android.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers.
 */
public final class Crypto {

    private Crypto() {
    }

    /**
     * Lower-case, zero-padded hex MD5 of the UTF-8 bytes (the same as PHP md5()).
     */
    public static String Md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // s must not be null, or getBytes throws a NullPointerException.
            byte[] bytes = digest.digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255, so -1 prints "ff" and not a
                // sign-extended value. %02x pads to two digits, so 0x0a becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
    }
}
