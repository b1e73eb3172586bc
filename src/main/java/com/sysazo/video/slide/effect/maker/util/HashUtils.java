/*
 * Computes the MD5 of a string's bytes in the default charset and writes the 16-byte digest as 32
 * upper-case hex characters.
 */
package com.sysazo.video.slide.effect.maker.util;

import java.security.MessageDigest;

public class HashUtils {
    public static String md5(String input) {
        return md5Hex(input.getBytes());
    }

    private static String md5Hex(byte[] data) {
        return toHex(digest(data));
    }

    /**
     * @return MD5 hash code
     */
    public static byte[] digest(byte[] data) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(data);
            return algorithm.digest();
        } catch (Exception e) {
            // Wraps the checked exception from getInstance, so callers do not have to handle it.
            throw new RuntimeException(e);
        }
    }

    /**
     * convert to string
     *
     * @return the bytes in upper-case hex
     */
    public static String toHex(byte[] data) {
        final char[] digits = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int len = data.length;
        char[] out = new char[len * 2];
        for (int i = 0, j = 0; i < len; i++) {
            // Masking before the unsigned shift stops negative bytes from sign-extending. Byte
            // 0xAB (-85) gives a high nibble of 10 ('A') and a low nibble of 11 ('B').
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }
        return new String(out);
    }
}
