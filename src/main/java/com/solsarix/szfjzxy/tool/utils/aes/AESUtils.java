/*
 * Encrypts and decrypts with AES in ECB mode and handles block padding itself: encryption pads the
 * UTF-8 text, and decryption cuts the plaintext to a length read from its fifth byte. The String
 * methods wrap the byte methods and carry the ciphertext as Base64. Errors are printed and give an
 * empty result.
 */
package com.solsarix.szfjzxy.tool.utils.aes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {


    /**
     * Encrypts the text and returns it as Base64.
     *
     * @param text ：input params
     * @param key  ： key
     * @return encrypted string;
     */
    public static String encrypt(String text, String key) {
        String encrypted = "";
        try {
            // Base64.DEFAULT inserts line breaks, which Base64.decode in decrypt accepts.
            encrypted = Base64.encodeToString(encrypt(text.getBytes("utf-8"), key.getBytes("utf-8")), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    /**
     * decrypt the text
     *
     * @param text ： encrypted text
     * @param key  : aesKey
     * @return plain text
     */
    public static String decrypt(String text, String key) {
        String str = "";
        try {
            byte[] sKey = key.getBytes("utf-8");
            byte[] enbyte = Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT);
            byte[] decrypResult = decrypt(enbyte, sKey);
            str = new String(decrypResult, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        int ll = data.length % 16;
        // Pads to the next multiple of 16 with bytes equal to the pad count: 20 bytes get twelve
        // 0x0C bytes, and 16 bytes get sixteen 0x10 bytes.
        int shengyu = 16 - ll;
        for (int ii = 0; ii < shengyu; ii++) {
            byte[] bb = new byte[1];
            bb[0] = (byte) shengyu;
            data = ArrayUtils.concat(data, bb);
        }
        try {
            // The key bytes are used as they are, so they must be 16, 24 or 32 bytes long.
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(data);
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[]{};
        }
    }

    public static byte[] decrypt(byte[] _encodedBytes, byte[] key) {
        // Trailing zero bytes are stripped only when the length is not a multiple of the 16-byte
        // block.
        if (_encodedBytes.length % 16 != 0) {
            _encodedBytes = ArrayUtils.noPadding(_encodedBytes, -1);
        }
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] original = cipher.doFinal(_encodedBytes);
            // byte 4 holds the payload length; header and trailer add 5 bytes
            int lenSize = ByteUtils.byteToInt(original[4]) + 2 + 3;
            byte[] result = ArrayUtils.noPadding(original, lenSize);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[]{};
        }
    }
}
