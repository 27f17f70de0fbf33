package com.synonor.mytanita.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps AES in CBC mode with PKCS5 padding, giving Base64 text without line breaks. The same
 * Cipher and key/IV buffers are reused by every call on an instance.
 */
public class EncryptionHelper {

    public EncryptionHelper() throws NoSuchAlgorithmException, NoSuchPaddingException {
    }

    /**
     * Created at field initialisation, so the constructor can throw if the algorithm or padding is
     * unavailable.
     */
    Cipher _cx = Cipher.getInstance("AES/CBC/PKCS5Padding");
    /**
     * AES-128 needs exactly 16 key bytes and CBC needs a 16-byte IV, so both buffers are fixed at
     * that size.
     */
    byte[] _key = new byte[16];
    byte[] _iv = new byte[16];

    private enum EncryptMode {ENCRYPT, DECRYPT}

    private String encryptDecrypt(String _inputText, String _encryptionKey, EncryptMode _mode, String _initVector)
            throws UnsupportedEncodingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        String _out = "";// output string
        int len = _encryptionKey.getBytes("UTF-8").length; // length of the key	provided as parameter
        // Only the first 16 UTF-8 bytes of the key are copied, so a 20-byte key keeps bytes 0 to
        // 15.
        len = len > _key.length ? _key.length : len;
        int len2 = _initVector.getBytes("UTF-8").length; // length of iv provided as parameter
        len2 = len2 > _iv.length ? _iv.length : len2; // Longer keys are truncated, while shorter keys are lengthened by padding with zeros.
        // if key length is < _key.length then it is made up to _key.length

        java.util.Arrays.fill(_key, (byte) 0);
        java.util.Arrays.fill(_iv, (byte) 0);
        System.arraycopy(_encryptionKey.getBytes("UTF-8"), 0, _key, 0, len); // turn key into suitable byte array
        System.arraycopy(_initVector.getBytes("UTF-8"), 0, _iv, 0, len2); // turn iv into suitable
        // byte array
        SecretKeySpec keySpec = new SecretKeySpec(_key, "AES");
        // The mode decides the cipher direction; each branch calls init before doFinal.
        AlgorithmParameterSpec ivSpec = new IvParameterSpec(_iv);

        if (_mode.equals(EncryptMode.ENCRYPT)) {
            //Encryption mode on!
            _cx.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // The plaintext is encoded as UTF-8 before encryption, so decryption must produce the
            // same bytes.
            byte[] byte_encrypted = _cx.doFinal(_inputText.getBytes("UTF-8"));

            byte[] byteString_encrypted64 = Base64.encode(byte_encrypted, Base64.NO_WRAP);
            _out = new String(byteString_encrypted64, "UTF-8"); //convert to string and store it in output string
        }

        if (_mode.equals(EncryptMode.DECRYPT)) {//Decryption mode on!
            _cx.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // The input must be Base64 without line breaks, as encrypt produces; a wrong key, IV
            // or data makes doFinal throw BadPaddingException.
            byte[] byte_encrypted64 = Base64.decode(_inputText.getBytes(), Base64.NO_WRAP); //convert string input to byte array
            byte[] byte_decrypted = _cx.doFinal(byte_encrypted64); // decrypt the inputtext using
            // decryption mode
            _out = new String(byte_decrypted); // convert decrypted byte stream to string
        }
        // Returns an empty string only if neither branch ran.
        return _out; // return output string

    }

    public String encrypt(String _plainText, String _key, String _iv) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return this.encryptDecrypt(_plainText, _key, EncryptMode.ENCRYPT, _iv);
    }

    public String decrypt(String _encryptedText, String _key, String _iv) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return this.encryptDecrypt(_encryptedText, _key, EncryptMode.DECRYPT, _iv);
    }

}
