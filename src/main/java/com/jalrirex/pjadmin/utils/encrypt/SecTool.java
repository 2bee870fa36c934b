/*
 * Builds a request signature from string parameters. The parameters are joined with tabs and
 * Base64 encoded. The result is woven together with a key made from RequestHeaders.SIGN_KEY by
 * hashing it twice.
 */
package com.jalrirex.pjadmin.utils.encrypt;

import android.util.Base64;

import com.jalrirex.pjadmin.api.RequestHeaders;
import com.ocean.security.BASE64Tool;
import com.ocean.util.LogUtils;

public class SecTool {
    /**
     * Each Base64 character yields two output characters, so the result is twice its length. Even
     * positions take the text forward and pair it with the reversed key. Odd positions take the
     * text from its end and pair it with the key. Example: "ABCD" gives A r0 D k0 B r1 C k1, where
     * r is the reversed key and k is the key.
     */
    public static String encode(String[] params) {
        StringBuffer result = new StringBuffer();
        try {
            String signStr = preCat(params);
            String base64Str = BASE64Tool.encryptBASE64(signStr, Base64.NO_WRAP);
            char[] chars = base64Str.toCharArray();
            char[] reverseChars = new StringBuffer(base64Str).reverse().toString().toCharArray();
            // The key is md5(md5(SIGN_KEY) + SIGN_KEY), 32 hex characters, so both key indexes
            // wrap back to 0 after 32 uses.
            String signKeyStr = MD5Tool.md5(MD5Tool.md5(RequestHeaders.SIGN_KEY) + RequestHeaders.SIGN_KEY);
            char[] keyChars = signKeyStr.toCharArray();
            char[] reverseKeyChars = new StringBuffer(new String(keyChars)).reverse().toString().toCharArray();
            int index1 = 0, index2 = 0, index3 = 0, index4 = 0;
            // interleave the encoded text and its reverse with the key and its reverse
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    result.append(chars[index1]).append(reverseKeyChars[index2]);
                    index1++;
                    index2++;
                    if (index2 == reverseKeyChars.length) {
                        index2 = 0;
                    }
                } else {
                    result.append(reverseChars[index3]).append(keyChars[index4]);
                    index3++;
                    index4++;
                    if (index4 == keyChars.length) {
                        index4 = 0;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("加密失败");
        }

        return result.toString();
    }


    /**
     * A single parameter is returned untrimmed. Several parameters are tab-joined and then
     * trimmed. An empty array yields "".
     */
    public static String preCat(String[] req) {
        if (req.length == 1) {
            return req[0];
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < req.length; i++) {
            if (i == req.length - 1) {
                sb.append(req[i]);
            } else {
                sb.append(req[i]).append("\t");
            }
        }
        return sb.toString().trim();
    }
}
