/*
 * Hashes text with SHA-256 and writes each of the 32 bytes as two lower-case hex digits, giving 64
 * characters. A null text is hashed as the four characters "null".
 */
package com.eldanix.base.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class QDSHA {

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes of text.
     */
    public static String SHA256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff makes a negative byte such as -1 print as ff rather than a
                // sign-extended value.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
