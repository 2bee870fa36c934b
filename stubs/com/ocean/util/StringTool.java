// Stand-in for the unavailable com.ocean.util.StringTool helper.
package com.ocean.util;

public class StringTool {

    /** null becomes "". */
    public static String getNoNullString(String s) {
        return s == null ? "" : s;
    }

    /** Mainland China mobile number: 11 digits, 1 then 3-9. */
    public static boolean validateMoblie(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** The number in s, or 0 when s is not a number. */
    public static long strIntoLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Milliseconds text to Unix seconds text. */
    public static String toUnixTime(String millis) {
        return String.valueOf(strIntoLong(millis) / 1000L);
    }
}
