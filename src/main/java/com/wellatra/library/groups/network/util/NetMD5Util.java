/*
 * Hashes the text's UTF-8 bytes with MD5 and writes the 16 digest bytes as hex.
 */
package com.wellatra.library.groups.network.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 of the UTF-8 bytes of a text, as 32 lower-case hex digits.
 */
public class NetMD5Util {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a byte such as -1 into 255 so it prints as ff; %02x pads 10 to
                // 0a, which keeps the result at 32 digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // Any failure, including null text, becomes an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
