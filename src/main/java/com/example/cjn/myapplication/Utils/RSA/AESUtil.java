/*
 * Encrypts and decrypts UTF-8 text with AES/ECB/PKCS5Padding and carries the ciphertext as Base64.
 * Both methods return "" on any exception.
 */
package com.example.cjn.myapplication.Utils.RSA;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，密钥为请求里的 key16，密文 Base64
 */
public class AESUtil {

    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of key, so it must be 16, 24 or 32 bytes long; any other
            // length makes init throw. The 16 ASCII characters from Utils.getRandomValue give
            // AES-128.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding rounds up to whole 16-byte blocks, so "abc" becomes one block, which is 24
            // Base64 characters. NO_WRAP keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解密失败返回 ""
     */
    public static String decrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // DEFAULT accepts Base64 with or without line breaks. A wrong key or truncated input
            // typically fails the padding check in doFinal and yields "".
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
