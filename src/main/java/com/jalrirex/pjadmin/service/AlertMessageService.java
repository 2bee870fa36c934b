/*
 * Polls the server for pending alerts while started. Each start cancels any previous Timer and
 * schedules a task that fires at once and then every RequestHeaders.REFRESH_INTERVAL_MS. The task
 * posts message 199 to the handler, which calls loadTipsMessage, which asks RemindApi for the next
 * alert with the shared AlertTipsCallback. That callback marks the alert, and the callback it
 * creates broadcasts it.
 */
package com.jalrirex.pjadmin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.api2.RemindApi;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.TipsMessageInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.LogUtils;

import java.util.Timer;

public class AlertMessageService extends Service
{
    // 循环执行时钟
    private Timer timer;

    // 提醒消息类型
    private static final int MESSAGE_WHAT_ALERT = 0xC7;
    // 消息处理Handler
    public Handler handler = new AlertMessageHandler(this);
    // 接口回调
    ObjectCallback<SingleResult<TipsMessageInfo>> callback = new AlertTipsCallback(this);

    CustomApplication app;

    final void loadTipsMessage()
    {
        RemindApi.getInstance().getNextAlert(callback);
    }

    @Nullable
    @Override
    public IBinder onBind( Intent arg0 )
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        app = (CustomApplication) getApplication();
    }

    @Override
    public void onDestroy()
    {
        LogUtils.e( "AlertMessageService onDestroy" );
        if( timer != null )
        {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        LogUtils.e( "AlertMessageService onStartCommand" );
        // Cancelling the old timer first keeps repeated starts from stacking several polling
        // schedules.
        if( timer != null )
        {
            timer.cancel();
        }

        timer = new Timer();
        timer.schedule( new AlertMessageTask( this ), 0, RequestHeaders.REFRESH_INTERVAL_MS );

        return START_NOT_STICKY;
    }

}
