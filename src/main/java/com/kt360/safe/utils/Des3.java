package com.kt360.safe.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple-DES (DESede/ECB/PKCS5Padding) decoding of base64 text, as the login, QR-code and
 * video-list code uses it.
 * decode(key, text) takes the 24-character key the caller builds (user code padded with '0').
 * The numbered keys of decode(mode, text) / decodeLogin(mode, text) are not part of the code;
 * they are read from the system properties "kt360.des3.key.N" and "kt360.des3.loginkey.N".
 * Without one, decoding fails with an exception, which the callers report as an invalid code.
 */
public class Des3 {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final String ENCODING = "utf-8";

    /**
     * The instance holds no state; decode(String, String) is static.
     */
    private static Des3 instance;

    public static synchronized Des3 newInstance() {
        if (instance == null) {
            instance = new Des3();
        }
        return instance;
    }

    /** Decodes with the key numbered mode (QR codes of points, tasks, screens). */
    public String decode(int mode, String encryptText) throws Exception {
        // E.g. mode 2 reads the property "kt360.des3.key.2".
        return decode(key("kt360.des3.key." + mode), encryptText);
    }

    /** Decodes the login secret with the login key numbered mode. */
    public String decodeLogin(int mode, String encryptText) throws Exception {
        return decode(key("kt360.des3.loginkey." + mode), encryptText);
    }

    private static String key(String property) throws GeneralSecurityException {
        String key = System.getProperty(property);
        // A missing or empty key throws before any cipher work.
        if (key == null || key.length() == 0) {
            throw new GeneralSecurityException("no key set in " + property);
        }
        return key;
    }

    /** Decodes base64 text encrypted with the given key (at least 24 bytes). */
    public static String decode(String secretKey, String encryptText) throws Exception {
        // Null text throws instead of giving null.
        if (encryptText == null) {
            throw new GeneralSecurityException("nothing to decode");
        }
        // DESedeKeySpec uses the first 24 bytes of the UTF-8 key and throws InvalidKeyException on
        // fewer; non-ASCII characters take more than one byte each.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes(ENCODING));
        SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Trimmed first; Base64.decode throws IllegalArgumentException on text that is not base64.
        byte[] data = android.util.Base64.decode(encryptText.trim(), android.util.Base64.DEFAULT);
        // A wrong key usually fails here with BadPaddingException.
        return new String(cipher.doFinal(data), ENCODING);
    }
}
