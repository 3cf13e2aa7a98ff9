package com.kt360.safe.utils.udp;

import java.security.GeneralSecurityException;

/**
 * Triple-DES decoding of the fields that devices broadcast over UDP (ip, mac).
 * The device key is not part of the code: it is read from the system property
 * "kt360.udp.des3.key"; without it decoding fails with an exception.
 */
public class Des3 {

    public static String decode(String encryptText) throws Exception {
        String key = System.getProperty("kt360.udp.des3.key");
        // An empty property is refused like a missing one, so decoding never runs without a key.
        if (key == null || key.length() == 0) {
            throw new GeneralSecurityException("no key set in kt360.udp.des3.key");
        }
        return com.kt360.safe.utils.Des3.decode(key, encryptText);
    }
}
