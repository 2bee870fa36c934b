// Stand-in for the unavailable com.ocean.util.PhoneUtil helper.
package com.ocean.util;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {

    /** Pixels to dp, rounded. */
    public static int px2dip(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** The device's ANDROID_ID. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's versionCode, 0 if unknown. */
    public static int getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
