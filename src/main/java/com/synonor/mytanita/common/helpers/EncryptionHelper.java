/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns Base64 without line breaks.
 * transform turns the key and IV strings into 16-byte arrays, initialises the shared Cipher for
 * the requested direction and runs doFinal. encrypt is the public entry and always uses the
 * encrypt direction. Every call on one instance reuses the same cipher and buffers.
 */
package com.synonor.mytanita.common.helpers;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHelper {

    private enum EncryptMode {
        ENCRYPT, DECRYPT
    }

    Cipher   cipher;
    /**
     * These buffers live for the whole object. They are cleared to zeros before each key or IV
     * is copied in, so no bytes from an earlier call remain in the unused tail.
     */
    byte[] key       = new byte[16];
    byte[] iv        = new byte[16];

    /**
     * The cipher is created once per helper and re-initialised by each transform call.
     */
    public EncryptionHelper() throws NoSuchAlgorithmException, NoSuchPaddingException {
        this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    private String transform(String input, String keyStr, EncryptMode mode, String ivStr)
            throws UnsupportedEncodingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        String out = "";

        // The key is cut to at most 16 UTF-8 bytes. With a 10-byte key, bytes 10 to 15 are
        // zeros.
        int len = keyStr.getBytes("UTF-8").length;
        if (keyStr.getBytes("UTF-8").length > key.length) {
            len = key.length;
        }

        // The IV string follows the same rule as the key: at most 16 UTF-8 bytes, with the rest
        // left as zeros.
        int ivlen = ivStr.getBytes("UTF-8").length;
        if (ivStr.getBytes("UTF-8").length > iv.length) {
            ivlen = iv.length;
        }
        Arrays.fill(key, (byte) 0);
        Arrays.fill(iv, (byte) 0);
        System.arraycopy(keyStr.getBytes("UTF-8"), 0, key, 0, len);
        System.arraycopy(ivStr.getBytes("UTF-8"), 0, iv, 0, ivlen);

        // The key array is always 16 bytes long, so AES runs with a 128-bit key whatever the key
        // string's length.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        if (mode.equals(EncryptMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] results = cipher.doFinal(input.getBytes("UTF-8"));
            out = Base64.encodeToString(results, android.util.Base64.NO_WRAP);
        }

        // Decryption reverses the steps: it decodes Base64 first, then decrypts and builds a
        // String from the bytes.
        if (mode.equals(EncryptMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decodedValue = Base64.decode(input.getBytes(), android.util.Base64.NO_WRAP);
            byte[] decryptedVal = cipher.doFinal(decodedValue);
            out = new String(decryptedVal);
        }

        return out;
    }

    /**
     * The IV is the last argument here but the fourth in transform, after the mode.
     */
    public String encrypt(String input, String keyStr, String ivStr)
            throws InvalidKeyException, UnsupportedEncodingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        return transform(input, keyStr, EncryptMode.ENCRYPT, ivStr);
    }
}
