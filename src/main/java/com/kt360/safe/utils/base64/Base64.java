/*
 * Converts text to and from Base64 over UTF-8 bytes; null gives "" in both directions.
 */
package com.kt360.safe.utils.base64;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text.
 */
public class Base64 {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        if (text == null) return "";
        // NO_WRAP keeps the output on one line, without the line breaks DEFAULT would add.
        return android.util.Base64.encodeToString(text.getBytes(UTF8), android.util.Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) return "";
        return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), UTF8);
    }
}
