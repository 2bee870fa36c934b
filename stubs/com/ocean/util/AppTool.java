// Stand-in for the unavailable com.ocean.util.AppTool helper.
package com.ocean.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

public class AppTool {

    /** Short toast. */
    public static void tsMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Long toast. */
    public static void tlMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** True when the APK at path is unreadable or older than versionCode. */
    public static boolean needDownload(Context context, String path, int versionCode) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null || info.versionCode < versionCode;
    }
}
