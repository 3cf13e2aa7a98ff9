/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 32 lower-case hex digits.
 */
package com.kt360.safe.utils;

import java.security.MessageDigest;

/**
 * MD5 digest of text as lower-case hex (callers upper-case it).
 */
public class MD5Util {

    public static String MD5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the signed byte 0..255, so -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, a null input included, gives an empty string.
            return "";
        }
    }
}
