/*
 * Routes a push-notification tap to either the user message screen or the login screen, stores and
 * reads a client id in the SharedPreferences file named by CLIENT_ID_INFO, and formats a Date as
 * text to the minute. getCliendId and saveCliendId use the same file and the same "clienId" key,
 * so the value one writes is the value the other returns.
 */
package com.jalrirex.pjadmin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.PushReturnEntity;
import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.ui.user.UserMessageAct;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {
    public static String CLIENT_ID_INFO = "CLIENT_ID_INFO";

    /**
     * The pushReturnEntity argument is not read; the target screen depends only on whether
     * UserUtil reports a logged-in user.
     */
    public static void conSwitchWithPush(Context c, PushReturnEntity pushReturnEntity) {
        if (UserUtil.getInstance().isLogin()) {
            TranTool.toPushAct(c, UserMessageAct.class, null);
        } else {
            TranTool.toPushAct(c, LoginAct.class, null);
        }
    }

    public static String getCliendId() {
        String clientId = null;
        try {
            SharedPreferences sharedPreferences = CustomApplication.getInstance().getSharedPreferences(CLIENT_ID_INFO, 0);
            clientId = sharedPreferences.getString("clienId", "");
            // Any stored value that ObjTool.isNotNull rejects, including the empty default used
            // when the key is absent, comes back as null, as it also does when an exception is
            // caught, so callers only need a null check.
            if (!ObjTool.isNotNull(clientId)) {
                clientId = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientId;
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Seconds and milliseconds are dropped. The formatter is built without a locale or time
        // zone, so the text follows the device defaults.
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static void saveCliendId(String clientId) {
        try {
            SharedPreferences sharedPreferences = CustomApplication.getInstance().getSharedPreferences(CLIENT_ID_INFO, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("clienId", clientId);
            // commit writes synchronously before returning. A failure is only printed and logged,
            // so the caller cannot tell that the id was not saved.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("saveCliendId:" + "失败");
        }
    }
}
