package com.jalrirex.protollib.util;

import android.util.Log;

/**
 * Logging of the analytics client.
 */
public class LogUtils {

    private static final String TAG = "protollib";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
