/*
 * Reports whether the device's active network is connected, using ConnectivityManager's active
 * network info.
 */
package com.jalrirex.protollib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device state checks.
 */
public class PhoneTool {

    /** True when a network connection is up. */
    public static boolean isNetAvaiable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null and the result false; a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
