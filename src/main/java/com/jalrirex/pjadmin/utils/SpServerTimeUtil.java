/*
 * Keeps a server-to-device clock offset in seconds, cached in the static TIME_DIFF and stored
 * under "time_diff" in the preferences file TIME_DIFF_STR. INIT_DIFF marks the cache as not yet
 * loaded, so gTimeDiff loads it on first use. saveTimeDiff writes only to storage, and the cached
 * value keeps its old number until refreshTimeDiff runs.
 */
package com.jalrirex.pjadmin.utils;

import android.content.SharedPreferences;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.protollib.util.MATool;
import com.ocean.util.LogUtils;

/**
 * 服务器时间差存取
 *
 */
public class SpServerTimeUtil {

    public static long TIME_DIFF = 10000000;

    public static final long INIT_DIFF = 10000000;

    public static String TIME_DIFF_STR = "TIME_DIFF_STR";

    public  static long gTimeDiff() {
        if (TIME_DIFF == INIT_DIFF){
            refreshTimeDiff();
        }
        return TIME_DIFF;
    }

    /**
     * 获取校时后的时间
     */
    public  static long getSystemTime() {
        // The offset is in seconds, so it is scaled to milliseconds. With an offset of 30, the
        // result is the device time plus 30000 ms.
        return System.currentTimeMillis() + gTimeDiff() * 1000;
    }

    public static void refreshTimeDiff() {
        SharedPreferences sharedPreferences = CustomApplication
                .getInstance().getSharedPreferences(TIME_DIFF_STR,
                        0);
        // A missing stored value yields 0, which replaces the sentinel so later calls do not
        // reload. A stored value equal to INIT_DIFF would cause a reload on every call.
        TIME_DIFF = sharedPreferences.getLong("time_diff", 0);
    }

    public static void saveTimeDiff(long timeDiff) {
        try {
            SharedPreferences sharedPreferences = CustomApplication
                    .getInstance().getSharedPreferences(TIME_DIFF_STR,
                            0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("time_diff", timeDiff);
            editor.commit();
        } catch (Exception e) {
            MATool matool = MATool.getInstance();
            matool.sendErrorLog("SpServerTimeUtil", e.getMessage());
            LogUtils.e("SpServerTimeUtil:saveTimeDiff()" + e.getMessage());
        }
    }
}
