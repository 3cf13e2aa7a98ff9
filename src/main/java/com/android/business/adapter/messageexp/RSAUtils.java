/*
 * Provides RSA helpers: generating a key pair as Base64 strings, encrypting with a Base64 X.509
 * public key, and decrypting with a PKCS#8 private key. Keys from createKeys feed publicEncrypt
 * directly, and privateDecrypt after getPrivateKey parses the private string. Both ciphers request
 * PKCS#1 padding from the "BC" provider.
 */
package com.android.business.adapter.messageexp;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * @description RSA加密类
 */
public class RSAUtils {

    public static final String RSA_ALGORITHM = "RSA";
    public static final String CHARSET = "UTF-8";

    public static final String PUBLIC_KEY = "publicKey";
    public static final String PRIVATE_KEY = "privateKey";

    /**
     * PKCS#1 v1.5 padding caps each plaintext at the key length in bytes minus 11, for example 245
     * bytes with a 2048-bit key.
     */
    public static final String TRANSFORM = "RSA/NONE/PKCS1Padding";

    /**
     * 生成公钥和私钥
     */
    public static Map<String, String> createKeys(int key_size) {
        // 为RSA算法创建一个KeyPairGenerator对象
        KeyPairGenerator kpg;
        try {
            // A missing algorithm becomes an unchecked IllegalArgumentException, so callers need
            // no checked-exception handling.
            kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("No such algorithm-->[" + RSA_ALGORITHM
                    + "]");
        }

        // 初始化KeyPairGenerator对象,密钥长度
        kpg.initialize(key_size);
        // 生成密匙对
        KeyPair keyPair = kpg.generateKeyPair();
        // 得到公钥
        Key publicKey = keyPair.getPublic();
        // NO_WRAP keeps each key on one line; the public key is X.509 encoded and the private key
        // PKCS#8, matching what publicEncrypt and getPrivateKey parse.
        String publicKeyStr = new String(Base64.encode(publicKey.getEncoded(), Base64.NO_WRAP));
        // 得到私钥
        Key privateKey = keyPair.getPrivate();
        String privateKeyStr = new String(Base64.encode(privateKey.getEncoded(), Base64.NO_WRAP));

        Map<String, String> keyPairMap = new HashMap();
        keyPairMap.put(PUBLIC_KEY, publicKeyStr);
        keyPairMap.put(PRIVATE_KEY, privateKeyStr);

        return keyPairMap;
    }

    /**
     * 公钥加密
     *
     * @param data
     * @param publicKey
     * @return
     */
    public static String publicEncrypt(String data, String publicKey) {
        try {
            // Any failure, such as a malformed key or data too long for the key, is printed and
            // turns into a null return.
            byte[] buffer = Base64.decode(publicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
            PublicKey keyPublic = keyFactory.generatePublic(new X509EncodedKeySpec(buffer));
            Cipher cipher = Cipher.getInstance(TRANSFORM, "BC");
            cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
            // The plaintext is encoded with the platform default charset, and DEFAULT output wraps
            // long lines and ends in a newline.
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到私钥
     *
     * @param key 密钥字符串（经过base64编码）
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static RSAPrivateKey getPrivateKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // 通过PKCS#8编码的Key指令获得私钥对象
        byte[] keyBuffer = Base64.decode(key, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBuffer);
        // Throws if the string is not a PKCS#8 RSA key, so callers must handle the two checked
        // exceptions.
        RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;
    }

    /**
     * 私钥解密
     *
     * @param inputStr 已加密数据
     * @param privateKey 私钥
     * @return
     */
    public static String privateDecrypt(String inputStr, RSAPrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORM, "BC");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            // Unlike publicEncrypt, failures here are rethrown as RuntimeException, with the input
            // text in the message.
            byte[] inputByte = Base64.decode(inputStr, Base64.NO_WRAP);
            // The decrypted bytes are read with the platform default charset, the same one
            // publicEncrypt uses to encode.
            String output = new String(cipher.doFinal(inputByte));
            return output;
        } catch (Exception e) {
            throw new RuntimeException("解密字符串[" + inputStr + "]时遇到异常", e);
        }
    }
}
