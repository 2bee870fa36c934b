package com.jalrirex.pjadmin.utils;

import android.os.Build;

/**
 * Device checks.
 */
public class FunctionUtil {

    /** True on Xiaomi's MIUI. */
    public static boolean isMIUIRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
