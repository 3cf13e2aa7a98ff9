/*
 * Derives login signatures from credentials through chained MD5 hex digests, and encrypts text
 * with AES, returning hex strings. sign builds a three-stage digest chain and saves the middle
 * stage on the LoginInfo. updateSignature can later rebuild the final stage from that saved value
 * and a new random key, without the password. md5hex and bytesToHexString are the shared hex
 * encoders; the three AES helpers differ in mode, padding and whether an IV is passed.
 */
package com.android.business.expressSDK;

import android.text.TextUtils;

import com.android.business.expressSDK.entity.LoginInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SigUtils {

    // 计算sig
    public static String sign(String randomKey, String realm, LoginInfo loginData) {
        String username = loginData.userName;
        String password = loginData.password;

        // An empty password returns an empty signature at once, and encryptPswd is then left
        // unchanged.
        if(password.length() == 0){
            return "";
        }

        // s3 is md5hex(md5hex(username + md5hex(password))): the password digest is joined to the
        // username with no separator, and the result is hashed twice more.
        String s3 = md5hex(md5hex(String.format("%s%s", username, md5hex(password))));

        String s2 = md5hex(String.format("%s:%s:%s", username, realm, s3));
        // Writes the realm-bound digest into the caller's LoginInfo, which is a side effect beyond
        // the returned value.
        loginData.encryptPswd = s2;

        // The final signature is md5hex("s2:randomKey"), the same form that updateSignature
        // builds.
        String s4 = md5hex(String.format("%s:%s", s2, randomKey));

        return s4;
    }

    public static String md5hex(String s) {
        StringBuilder hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(s.getBytes());
            hexString = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking to 0..255 keeps negative bytes positive, and values below 0x10 get a
                // leading zero, so byte 0x0A gives "0a" and byte -1 gives "ff"; the result is
                // always 32 lowercase characters.
                int i = b & 0xFF;
                if (i < 0x10){
                    hexString.append('0');
                }
                hexString.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return hexString.toString();
    }

    public static String updateSignature(String str1, String str2) {
        // Given the saved encryptPswd as str2 and a random key as str1, this repeats the last step
        // of sign.
        return md5hex(String.format("%s:%s", str2, str1));
    }

    public static String encryptWithAES(String rawText, String userPassword) {

        try {
            // The UTF-8 password bytes are used directly as the key, so they must be 16, 24 or 32
            // bytes long; any other length makes init throw, and the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(userPassword.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // bytesToHexString returns upper case, and the lines below turn it into lower case.
            String encrypt = bytesToHexString(cipher.doFinal(rawText.getBytes("UTF-8")));
            if (TextUtils.isEmpty(encrypt)) {
                return rawText;
            }

            String finalEncrypt = encrypt.toLowerCase();
            return finalEncrypt;

        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptWithAESWithIV(String rawText, String userPassword , String iv) {

        try {
            SecretKeySpec secretKey = new SecretKeySpec(userPassword.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
            String encrypt = bytesToHexString(cipher.doFinal(rawText.getBytes("UTF-8")));
            if (TextUtils.isEmpty(encrypt)) {
                return rawText;
            }

            String finalEncrypt = encrypt.toLowerCase();
            return finalEncrypt;

        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptWithAESCBCWithIV(String rawText, String userPassword , String iv) {

        try {
            SecretKeySpec secretKey = new SecretKeySpec(userPassword.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
            String encrypt = bytesToHexString(cipher.doFinal(rawText.getBytes("UTF-8")));
            if (TextUtils.isEmpty(encrypt)) {
                return rawText;
            }

            String finalEncrypt = encrypt.toLowerCase();
            return finalEncrypt;

        } catch (Exception e) {
            return null;
        }
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input returns null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                // Single-digit values get a leading zero, so 5 becomes "05" and every byte takes
                // two characters.
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        String upString = stringBuilder.toString().toUpperCase();
        return upString;
    }
}
