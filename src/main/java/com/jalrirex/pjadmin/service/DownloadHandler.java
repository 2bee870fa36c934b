/*
 * Applies download events on the handler's thread. Message 0 installs the APK. Message 1 redraws
 * the progress notification or, at 100, replaces it with a finished notice and stops the service.
 * Message 2 removes the notification. All three use notification id 0, the same id that
 * showNotification posts under.
 */
package com.jalrirex.pjadmin.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;

class DownloadHandler extends Handler {
    final DownloadService service;
    DownloadHandler(DownloadService service) {
        this.service = service;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                //安装apk
                if (!service.completed) {
                    // After a normal finish, completed is already true, so the finished notice
                    // stays up while the installer opens.
                    service.notificationManager.cancel(0);
                }
                service.installApk();
                break;
            // 更新notification的progressbar
            case 1:
                int progressN = msg.arg1;
                if (progressN < 100) {
                    // Relies on showNotification having set notification.contentView; e.g. arg1 42
                    // shows 42% and a bar at 42 of 100.
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.tv_progress, progressN + "%");
                    contentView.setTextColor(R.id.tv_progress, service.context.getResources().getColor(R.color.cwzx_white));
                    contentView.setProgressBar(R.id.progressbar, 100, progressN, false);
                } else {
                    Intent intent = new Intent(service.context, ApealAct.class);
                    intent.putExtra("completed", "yes");
                    // PendingIntent类似于Intent,不同之处在于前者提供了一个即将发生的意图,并且这个意图可以在我们指定的时机执行,而不是在我们立即执行.
                    PendingIntent contentIntent = PendingIntent.getActivity(service.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    service.notification = new Notification.Builder(service.context).setAutoCancel(true)// 点击后自动消失
                            .setContentTitle("下载完成")// 设置通知栏标题
                            .setContentText("文件已下载完毕")// 设置通知栏显示内容
                            .setContentIntent(contentIntent) // 设置通知栏点击意图
                            .setSmallIcon(R.mipmap.ic_launcher_small).setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                            .build();
                    // Setting completed here makes case 0 keep this notice, and makes isCompleted
                    // on both binders report true.
                    service.completed = true;
                    service.stopSelf();
                }
                // Reposted in both branches, so either the updated bar or the finished notice
                // replaces the one on screen.
                service.notificationManager.notify(0, service.notification);
                break;
            case 2:
                service.notificationManager.cancel( 0 );
                break;
        }
    }

}
