/*
 * Encodes byte arrays to Base64 characters using the standard alphabet. The static block builds
 * the 64-character encode table and a 128-entry reverse table. getChars then turns every 3 input
 * bytes into 4 output characters, padding the tail with '='.
 */
package com.yc.everydaymeeting.service;

public class BytesHandler {

    /**
     * Encode alphabet in index order: A–Z, a–z, 0–9, '+', '/'.
     */
    private static char[] chars = new char[64];

    /**
     * Reverse lookup from ASCII code to 6-bit value, with -1 for characters outside the alphabet.
     */
    private static byte[] bytes;

    static {
        {
            int loop = 0;
            for (int i = 65; i <= 90; ++i) {
                chars[loop++] = (char) i;
            }
            for (int i = 97; i <= 122; ++i) {
                chars[loop++] = (char) i;
            }
            for (int i = 48; i <= 57; ++i) {
                chars[loop++] = (char) i;
            }
            chars[loop++] = '+';
            chars[loop++] = '/';
            bytes = new byte[128];
            for (int i = 0; i < 128; ++i) {
                bytes[i] = -1;
            }
            for (int i = 0; i < 64; ++i) {
                bytes[chars[i]] = (byte) i;
            }
        }
    }


    /**
     * 将byte转为字符数组
     * @param bytes byte数组
     * @return 字符数组
     */
    public static char[] getChars(byte[] bytes) {
        // Encodes the whole array.
        return getChars(bytes,0,bytes.length);
    }

    /**
     * @param bytes byte数组
     * @param startIndex 开始位置
     * @param endIndex 要转换的字节数
     * @return 字符数组
     */
    public static char[] getChars(byte[] bytes,int startIndex , int endIndex) {
        // endIndex is a byte count, not an end position; rawScale is how many output characters
        // carry data. For 4 bytes, rawScale = 6 and the output length is 8.
        final int rawScale = (endIndex * 4 + 2) / 3;
        final char[] newValue = new char[(endIndex + 2) / 3 * 4];

        final int total = startIndex + endIndex;
        for (int srcWhere = startIndex, dstWhere = 0; srcWhere < total; ) {

            // Missing second and third bytes of the last group are read as 0, and the padding
            // check below hides their characters.
            int b0 = bytes[srcWhere++] & 0xFF;
            int b1 = srcWhere < total ? bytes[srcWhere++] & 0xFF : 0;
            int b2 = srcWhere < total ? bytes[srcWhere++] & 0xFF : 0;

            int c0 = b0 >>> 2;
            int c1 = (b0 & 3) << 4 | b1 >>> 4;
            int c2 = (b1 & 0xf) << 2 | b2 >>> 6;
            int c3 = b2 & 0x3f;

            newValue[dstWhere++] = chars[c0];
            newValue[dstWhere++] = chars[c1];
            // Positions at or past rawScale become '='. With 4 bytes, positions 6 and 7 become
            // "==", and with 5 bytes only position 7 does.
            newValue[dstWhere] = dstWhere < rawScale ? chars[c2] : '=';
            dstWhere++;
            newValue[dstWhere] = dstWhere < rawScale ? chars[c3] : '=';
            dstWhere++;
        }
        return newValue;
    }

}
