/*
 * Handles taps on the custom notifications built by CustomPushReceiver. It collapses the status
 * bar, cancels the tapped notification and announces the open by broadcasting
 * MSG_NOTIFICATION_OPEN_ACTION with that id. It then routes the push's JSON extras into the app.
 * Routing matches CustomPushReceiver's handling of opened notifications: a direct jump when
 * ApealAct.isActive is set, otherwise the entity is stored and WelcomeActivity is started.
 */
package com.jalrirex.pjadmin.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.jalrirex.pjadmin.model.PushReturnEntity;
import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.jalrirex.pjadmin.utils.SpPushReturnEntityUtil;
import com.jalrirex.protollib.util.MATool;
import com.ocean.util.LogUtils;
import com.ocean.util.TranTool;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NotificationMsgReceiver extends BroadcastReceiver {
    public static final String MSG_NOTIFICATION_OPEN_ACTION = "com.jalrirex.pjadmin_MSG_NOTIFICATION_OPEN_ACTION";
    /**
     * Collapses the notification shade by reflection on the statusbar system service, calling
     * collapse up to API 16 and collapsePanels after it. Any reflection failure is printed and
     * ignored.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            if(Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }

            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Android creates receivers through a public no-argument constructor.
     */
    public NotificationMsgReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("onReceive - 收到自定义消息点击");
        NotificationManager manager = (NotificationManager)context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        collapseStatusBar(context);
        if(intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // This is the id written by CustomPushReceiver.showNotification; getInt yields 0 when
            // the key is absent, so such an intent cancels notification 0.
            int id = extras.getInt("notification_msg_key");
            manager.cancel(id);
            Intent nintent = new Intent();
            nintent.setAction(NotificationMsgReceiver.MSG_NOTIFICATION_OPEN_ACTION);
            nintent.putExtra("notifyId", id);
            nintent.addCategory(context.getPackageName());
            // Unlike the opened-notification path in CustomPushReceiver, this broadcast goes out
            // before the extras are parsed, so it is sent even when the JSON is bad.
            context.sendBroadcast(nintent);
            String extras2 = extras.getString(JPushInterface.EXTRA_EXTRA);

            try {
                LogUtils.d(extras2);
                JSONObject jo = new JSONObject(extras2);
                LogUtils.e("jo==" + jo);
                PushReturnEntity entity = new PushReturnEntity();
                entity.setType(jo.optString("type"));
                entity.setId(jo.optString("id"));
                entity.setBaseId(jo.optString("baseId"));
                if(ApealAct.isActive) {
                    AppUtil.conSwitchWithPush(context, entity);
                    return;
                }

                // Outside the appeal screen, the entity is saved through SpPushReturnEntityUtil
                // before WelcomeActivity starts.
                SpPushReturnEntityUtil.savePushReturnEntity(entity);
                TranTool.toPushAct(context, WelcomeActivity.class, null);
            } catch (Exception e) {
                LogUtils.e("自定义消息点击出错:" + e);
                MATool.getInstance().sendErrorLog("NotificationMsgReceiver", e.getMessage());
                e.printStackTrace();
            }
        } else {
            // Without extras there is no stored id, so notification id 0 is cancelled instead.
            manager.cancel(0);
        }

    }
}
