/*
 * Encrypts and decrypts short strings with AES in ECB mode without cipher padding and carries the
 * result as Base64. encryptPwd turns text into UTF-8 bytes, and encrypt zero-pads them to a
 * multiple of 16 bytes before the cipher runs; the ciphertext is then Base64-encoded without line
 * breaks. decryptPwd reverses the Base64 and decrypts, returning raw bytes that still carry any
 * trailing zero padding. Both use the key in QDEncryptUtil.KEY.
 */
package com.eldanix.base.util.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class QDAES256 {
    /**
     * These equal Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE, so they are passed straight to
     * cipher.init.
     */
    public final static int MODE_ENCRYPT = 1;
    public final static int MODE_DECRYPT = 2;

    public static String encryptPwd(String value) {
        if (value == null)
            value = "";
        byte[] bytesRaw;
        try {
            bytesRaw = value.getBytes("UTF8");
        } catch (Exception e) {
            bytesRaw = value.getBytes();
        }
        // If encryption throws, the input text is returned unchanged.
        String encrypted = value;
        try {
            encrypted = Base64.encodeToString(
                    encrypt(bytesRaw, QDEncryptUtil.KEY, MODE_ENCRYPT), Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return encrypted;
    }

    public static byte[] decryptPwd(String value) throws Exception {
        return encrypt(Base64.decode(value, Base64.NO_WRAP), QDEncryptUtil.KEY, MODE_DECRYPT);
    }

    // 对数据进行加密或解密，加密前先补零对齐到16字节
    public static byte[] encrypt(byte[] bytesRaw, byte[] keyBytes, int mode) throws Exception {
        SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, skey);
        byte[] srcByte = null;
        if (mode == MODE_ENCRYPT) {
            srcByte = paddingData(bytesRaw);
        } else {
            srcByte = bytesRaw;
        }
        byte[] encrypt = cipher.doFinal(srcByte);
        return encrypt;
    }


    private static byte[] paddingData(byte[] data) {
        int blockSize = 16;
        // Rounds the length up to a whole number of blocks: 20 bytes gives cnt 2 and 32 bytes, 16
        // stays 16, and 0 stays 0.
        int cnt = data.length / blockSize;
        if (cnt * 16 < data.length) {
            ++cnt;
        }
        int paddingLen = (blockSize * cnt);
        byte[] dc = new byte[paddingLen];
        System.arraycopy(data, 0, dc, 0, data.length);
        for (int i = data.length; i < paddingLen; i++) {
            dc[i] = 0;
        }
        return dc;
    }
}
