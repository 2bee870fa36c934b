/*
 * Receives JPush broadcasts and routes them by action: registration ids and unknown actions are
 * only logged, custom messages become a locally built notification, delivered JPush notifications
 * may raise a lock-screen popup, and opened notifications lead into the app. Custom messages go
 * through showNotification, which posts a notification whose click is sent to
 * NotificationMsgReceiver with the same extras plus a time-based id. It then calls
 * startLockMessage when the device is locked or the screen is off. Opened notifications have type,
 * id and baseId parsed from the JSON extras; the app either jumps straight there when
 * ApealAct.isActive is set, or stores the entity and starts WelcomeActivity.
 */
package com.jalrirex.pjadmin.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.LockMsgInfo;
import com.jalrirex.pjadmin.model.PushReturnEntity;
import com.jalrirex.pjadmin.ui.LockMessageActivity;
import com.jalrirex.pjadmin.ui.WelcomeActivity;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.jalrirex.pjadmin.utils.SpPushReturnEntityUtil;
import com.jalrirex.protollib.util.MATool;
import com.ocean.util.LogUtils;
import com.ocean.util.TranTool;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPushReceiver extends BroadcastReceiver {
    private final String tag = "CustomPushReceiver";
    private static final String MSG_NOTIFICATION_ACTION = "com.jalrirex.pjadmin_MSG_NOTIFICATION_ACTION";
    private NotificationManager notificationManager = null;
    private static int notificationCount = 0;
    /**
     * Static so it is shared across receiver instances and raised once per custom message.
     * PendingIntent.getBroadcast with FLAG_UPDATE_CURRENT, an equal request code and a matching
     * intent would overwrite the extras of an older notification's click intent, so each
     * notification gets its own value.
     */
    private static int requestCode = 0;
    private NotificationCompat.Builder notificationBuilder = null;
    private Notification notification = null;

    /**
     * Builds log-only text of the extras, one line per key. The notification id is read as an int
     * and the connection flag as a boolean. The JSON extra is expanded to one line per JSON field,
     * where an empty extra is skipped and malformed JSON is logged and dropped. Every other key is
     * read as a string.
     */
    private String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    LogUtils.d("This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.d("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    /** 
    *接收消息，构造消息通知
    */
    private void showNotification(Context context, Bundle bundle) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context);
        notificationCount++;
        requestCode++;
        // Casting the millisecond clock to int keeps only its low 32 bits. The result is the
        // notification id, and it travels to NotificationMsgReceiver under notification_msg_key so
        // a click cancels this exact notification. Two messages in the same millisecond share an
        // id, and the second replaces the first.
        int notifyId = (int) System.currentTimeMillis();
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Intent notificationIntent = new Intent(context, NotificationMsgReceiver.class);
        // Must come before putExtras, which copies the bundle's entries into the intent at that
        // moment.
        bundle.putInt("notification_msg_key", notifyId);
        notificationIntent.putExtras(bundle);
        PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(context, requestCode,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.notification_msg_layout);
        Intent intent = new Intent();
        intent.setAction(NotificationMsgReceiver.MSG_NOTIFICATION_OPEN_ACTION);
        intent.addCategory(context.getPackageName());
        intent.putExtra("notifyId", notifyId);
        // Fired when the user dismisses the notification. It shares requestCode with the click
        // intent, but its action, categories and missing component differ, so it is a separate
        // PendingIntent.
        PendingIntent pendingClearIntent = PendingIntent.getBroadcast(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        customView.setTextViewText(R.id.notification_msg_title, title);
        customView.setTextViewText(R.id.notification_msg_content, message);
        // No content intent is set on the builder, so taps are handled only through this click
        // target on the custom layout's root, which goes to NotificationMsgReceiver.
        customView.setOnClickPendingIntent(R.id.layout_notification_msg, pendingNotificationIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setTicker(message);
        notificationBuilder.setContent(customView);
        notificationBuilder.setDeleteIntent(pendingClearIntent);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_small);
        notificationBuilder.setOngoing(false);
        notificationBuilder.setPriority(0);
        Uri uri = Uri.parse("android.resource://" +
                context.getPackageName() + "/2131099648");
        notificationBuilder.setSound(uri);
        // Pattern: wait 0 ms, then vibrate for 1000 ms, played once.
        long[] vibrate = {0, 1000};
        notificationBuilder.setVibrate(vibrate);
        notification = notificationBuilder.build();
        // The expanded view field exists only from API 16 (JELLY_BEAN). Reusing the same
        // RemoteViews keeps the expanded and collapsed layouts identical.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = customView;
        }
        notificationManager.notify(notifyId, notification);
        //判断App是屏幕锁定状态还是亮屏状态
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        LogUtils.e("inKeyguardRestrictedInputMode: " + keyguardManager.inKeyguardRestrictedInputMode());
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The popup appears when input is behind the keyguard or the screen is off; on an
        // unlocked, lit screen only the notification shows.
        if ((keyguardManager.inKeyguardRestrictedInputMode() || !powerManager.isScreenOn())) {
            //弹出锁屏消息提示窗口
            startLockMessage(context, bundle, notifyId, true);
        }
    }
    /** 
    *构造锁屏消息
    */  
    private void startLockMessage(Context context, Bundle bundle, int id, boolean isMsg) {
        String title = "";
        String content = "";
        LockMsgInfo info = new LockMsgInfo();
        info.setNotifyId(id);
        // isMsg picks the keys: custom messages carry EXTRA_TITLE and EXTRA_MESSAGE, while JPush
        // notifications carry EXTRA_NOTIFICATION_TITLE and EXTRA_ALERT.
        if (isMsg) {
            //自定义消息
            title = bundle.getString(JPushInterface.EXTRA_TITLE);
            content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            info.setTitle(title);
            info.setContent(content);
        } else {
            //通知
            title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            content = bundle.getString(JPushInterface.EXTRA_ALERT);
            info.setTitle(title);
            info.setContent(content);
        }
		//解析json数据
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // If the extra is missing or is not valid JSON, the exception is only printed and type, id
        // and baseId stay unset, but the popup still opens.
        try {
            JSONObject jo = new JSONObject(extras);
            info.setType(jo.optString("type"));
            info.setId(jo.optString("id"));
            info.setBaseId(jo.optString("baseId"));
        }catch(Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, LockMessageActivity.class);
        // LockMsgInfo travels whole as the data extra, which putExtra accepts only for parcelable
        // or serializable types.
        intent.putExtra("data", info);
        // Needed because the context here is not an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is examined; the app counts as in the foreground when that
        // task's top activity belongs to this package.
        String pkgName = manager.getRunningTasks(1).get(0).topActivity.getPackageName();
        return !TextUtils.isEmpty(pkgName) && pkgName.equals(context.getPackageName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every broadcast is logged in full before dispatch, whatever its action.
        LogUtils.e("onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.d("接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.d("接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            //处理消息提示和声音
            showNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.d("接收到推送下来的通知");
            int notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtils.d("接收到推送下来的通知的ID: " + notifyId);
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // JPush has already displayed this notification, so the receiver only adds the
            // lock-screen popup. It does so when the keyguard is up or LockMessageActivity.visible
            // is set, and passes JPush's own notification id.
            if (km.inKeyguardRestrictedInputMode() || LockMessageActivity.visible) {
                startLockMessage(context, bundle, notifyId, false);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.d("用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            LogUtils.d("Unhandled intent - " + intent.getAction());
        }
    }
	/** 
    *处理用户点击打开的通知
    */  
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            LogUtils.d(extras);
            // The open is reported to JPush before the JSON is parsed, so it is counted even when
            // parsing fails afterwards.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
            JSONObject jo = new JSONObject(extras);
            LogUtils.e("jo==" + jo);
			//消息存入bean
            PushReturnEntity entity = new PushReturnEntity();
            entity.setType(jo.optString("type"));
            entity.setId(jo.optString("id"));
            entity.setBaseId(jo.optString("baseId"));
            // This open-action broadcast carries JPush's notification id and is sent only after
            // parsing has succeeded.
            Intent intent = new Intent();
            intent.setAction(NotificationMsgReceiver.MSG_NOTIFICATION_OPEN_ACTION);
            intent.putExtra("notifyId", bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            intent.addCategory(context.getPackageName());
            context.sendBroadcast(intent);
            if (ApealAct.isActive) {
                //如果现在在申述活动界面，则进行界面跳转
                AppUtil.conSwitchWithPush(context, entity);
                return;
            } else {
                //否则先存储数据，再启动欢迎界面
                SpPushReturnEntityUtil.savePushReturnEntity(entity);
                TranTool.toPushAct(context, WelcomeActivity.class, null);
            }
        } catch (Exception e) {
            // Any failure, including a missing or malformed extra, is sent through MATool's error
            // log, and nothing is opened.
            MATool.getInstance().sendErrorLog("CustomPushReceiver", e.getMessage());
            e.printStackTrace();
        }

    }
}
