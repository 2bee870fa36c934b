// Stand-in for the unavailable com.ocean.security.BASE64Tool helper.
package com.ocean.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BASE64Tool {

    /** Base64 text of the UTF-8 bytes, with android.util.Base64 flags. */
    public static String encryptBASE64(String s, int flags) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), flags);
    }
}
