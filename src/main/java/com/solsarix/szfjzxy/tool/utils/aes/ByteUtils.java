/*
 * Reads a byte as unsigned, so 0xFF gives 255 rather than -1.
 */
package com.solsarix.szfjzxy.tool.utils.aes;

public class ByteUtils {
    /**
     * 将byte转换成int型
     */
    public static int byteToInt(byte val) {
        return val & 0xff;
    }
}
