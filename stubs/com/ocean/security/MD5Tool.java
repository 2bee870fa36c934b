// Stand-in for the unavailable com.ocean.security.MD5Tool helper.
package com.ocean.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Tool {

    /** Lower-case hex MD5 of the UTF-8 text; null stays null. */
    public static String md5(String s) {
        if (s == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
