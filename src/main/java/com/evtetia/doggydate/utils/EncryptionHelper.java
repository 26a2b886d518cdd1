/*
 * Encrypts and decrypts a string with AES in CBC mode with PKCS5 padding under one fixed key.
 * encrypt draws a fresh random IV on every call, so the same input gives a different output each
 * time, and it prepends that IV to the cipher text before Base64. decrypt splits the same layout
 * apart; both methods throw on any format or cipher failure.
 */
package com.evtetia.doggydate.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the auto-login password kept in SQLite. The result is Base64 of a random
 * 16-byte IV followed by the AES/CBC cipher text.
 */
public class EncryptionHelper {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "dD8#pawKey!2018q".getBytes(Charset.forName("UTF-8"));
    /**
     * The AES block size; CBC needs an IV of exactly this length.
     */
    private static final int IV_LENGTH = 16;

    public static String encrypt(String value) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(Charset.forName("UTF-8")));

        // Example: a 5-byte password pads to 16 cipher bytes, so out is 32 bytes and the Base64
        // text is 44 characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 decoded bytes are read as the IV. Input shorter than that, or damaged
        // cipher text that fails the padding check, throws instead of returning.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM), new IvParameterSpec(in, 0, IV_LENGTH));
        byte[] decrypted = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(decrypted, Charset.forName("UTF-8"));
    }
}
