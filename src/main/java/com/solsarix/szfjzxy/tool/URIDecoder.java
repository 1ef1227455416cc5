/*
 * Decodes a percent-encoded, form-style string into Java text in one pass. Each %XX pair, and each
 * other char, becomes a byte value, and '+' becomes a space. These bytes then go through a small
 * UTF-8 state machine that appends a char once a sequence completes. A null argument throws at
 * data.length().
 */
package com.solsarix.szfjzxy.tool;

/**
 * 对字符串进行解码
 */
public class URIDecoder {
    /**
     * 解码字符串
     */
    public static String decodeURIComponent (String data) {
        StringBuffer buff = new StringBuffer();
        int utf8Remaining = -1;
        int utf8Accum = 0;

        for (int i = 0; i < data.length(); i++) {
            int ch = data.charAt (i);
            if (ch == '%') {
                char c1 = data.charAt (++i);
                // Non-digits are read as hex letters in either case, and & 0xF keeps the nibble
                // within 0 to 15 even for non-hex characters. A '%' without two following
                // characters makes charAt throw StringIndexOutOfBoundsException.
                int hb = (Character.isDigit (c1) ? c1 - '0' : 10+Character.toLowerCase(c1) - 'a') & 0xF;
                char c2 = data.charAt (++i);
                int lb = (Character.isDigit (c2) ? c2 - '0' : 10+Character.toLowerCase(c2) - 'a') & 0xF;
                ch = (hb << 4) | lb;
            } else {
                if (ch == '+') {
                    ch = ' ';
                }
            }

            // Example: "%C3%A9" gives 0xC3, which sets utf8Accum to 0x03 and utf8Remaining to 1.
            // Then 0xA9 shifts in 0x29, giving 0xE9, and the count reaching 0 appends 'é'.
            if ((ch & 0xC0) == 0x80) {  // 10xxxxxx (continuation byte)
                utf8Accum <<= 6;        // Zero 6 bits
                utf8Accum |= ch & 0x3F; // Add 6 bits to accumulated value
                // The append happens only when the count reaches exactly 0, so a continuation byte
                // with no lead byte before it drives the count below zero and appends nothing.
                if (--utf8Remaining == 0) {
                    buff.append ((char) utf8Accum);
                }
            } else if ((ch & 0x80) == 0) { // 0xxxxxxx (yields 7 bits)
                buff.append ((char) ch);    // Store character as is
            } else if ((ch & 0xE0) == 0xC0) { // 110xxxxx (yields 5 bits)
                utf8Accum = ch & 0x1F;
                utf8Remaining = 1;
            } else if ((ch & 0xF0) == 0xE0) { // 1110xxxx (yields 4 bits)
                utf8Accum = ch & 0x0F;
                utf8Remaining = 2;
            } else if ((ch & 0xF8) == 0xF0) { // 11110xxx (yields 3 bits)
                utf8Accum = ch & 0x07;
                utf8Remaining = 3;
            } else if ((ch & 0xFC) == 0xF8) { // 111110xx (yields 2 bits)
                utf8Accum = ch & 0x03;
                utf8Remaining = 4;
            } else { // 1111110x (yields 1 bit)
                utf8Accum = ch & 0x01;
                utf8Remaining = 5;
            }
        }
        return buff.toString ();
    }
}
