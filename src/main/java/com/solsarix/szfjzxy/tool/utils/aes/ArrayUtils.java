/*
 * Byte array helpers for the AES code. concat joins two arrays, and noPadding cuts an array to a
 * given length or strips trailing zero bytes, using paddingIndex to find the last non-zero byte.
 */
package com.solsarix.szfjzxy.tool.utils.aes;

public class ArrayUtils {
    /**
     * 清除多余的无用字节（0x00补位）
     */
    public static byte[] noPadding(byte[] srcBytes, int len) {
        if (srcBytes == null) {
            return null;
        }
        byte[] destBytes = null;
        if (len > 0) {
            // Returns the same array, not a copy, when it is no longer than len.
            if (srcBytes.length <= len) return srcBytes;
            destBytes = new byte[len];
            System.arraycopy(srcBytes, 0, destBytes, 0, len);
        } else {
            // With len of zero or less, an empty or all-zero array leaves destBytes null.
            int lastIndex = paddingIndex(srcBytes);
            if (lastIndex > 0) {
                destBytes = new byte[lastIndex];
                System.arraycopy(srcBytes, 0, destBytes, 0, lastIndex);
            }
        }
        return destBytes;
    }

    /**
     * 数组拼接
     */
    public static byte[] concat(byte[] first, byte[] end) {
        if (first == null || end == null) return null;
        byte[] result = new byte[first.length + end.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(end, 0, result, first.length, end.length);
        return result;
    }

    private static int paddingIndex(byte[] srcBytes) {
        for (int i = srcBytes.length - 1; i >= 0; i--) {
            if (srcBytes[i] != 0x00)
                return i + 1;
        }
        return -1;
    }
}
