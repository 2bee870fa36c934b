/*
 * Downloads an APK from a URL given in the start intent into an app folder on external storage,
 * shows its progress in a notification, then launches the package installer. onStartCommand
 * records the URL, file name and title. A bound client then calls start2 or start3, which spawn a
 * thread that calls startDownload, which in turn starts downloadThread running downloadApk. The
 * download thread reports through handler messages 1 (progress), 0 (finished) and 2 (failed or
 * hidden). All threads share progress, completed, cancelled and downloadThread on this instance.
 */
package com.jalrirex.pjadmin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadService extends Service
{



    private IDownloadService.Stub binder;
    private String apkUrl = "";
    private String buttonId;
    private int iconId = R.mipmap.ic_launcher_small;
    private String title = "正在下载";
    Context context;
    /**
     * Set from the versioncode extra, 0 when absent; start2 skips its reuse check only when it is
     * -1.
     */
    private int versionCode;
    /** The app's folder on external storage (not a fixed /sdcard path). */
    private final String apkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xjhapp/App/";
    /**
     * Default target file; onStartCommand may replace it with a name derived from saveFileName.
     */
    private String savePath = apkDir + "xjh.apk";
    Handler handler;
    Notification notification;
    NotificationManager notificationManager;
    private DownloadListener listener;
    private final int statusCode = 0;
    /**
     * Percentage written by the download thread and read by getProgress and getState.
     */
    int progress;
    private CustomApplication app;
    boolean completed = false;
    /**
     * Volatile because other threads set it while the download thread polls it between chunks; it
     * is also set true after a normal finish.
     */
    volatile boolean cancelled;
    Thread downloadThread;
    /**
     * Last percentage sent to the handler, used to post at most one update per whole percent.
     */
    private int lastProgress = 0;


    public DownloadService()
    {
        binder = new DownloadAidlStub( this );
        context = this;
        // Created in the constructor, which runs on the main thread, so handler messages are
        // processed there rather than on the download thread.
        handler = new DownloadHandler( this );
    }

    public interface DownloadListener
    {
        public void onUpdate( Object value );
    }

    /**
     * Local binder that controls the download.
     */
    public class DownloadServiceBinder extends Binder
    {

        public void start2()
        {
            if( downloadThread == null || !downloadThread.isAlive() )
            {
                // When versionCode is not -1 and AppTool.needDownload returns false for the
                // existing file at savePath, installs it at once; otherwise downloads from
                // scratch.
                if( versionCode != -1 && FileTool.isFileExist( savePath ) && !AppTool.needDownload( context, savePath, versionCode ) )
                {
                    installApk();
                }
                else
                {
                    progress = 0;
                    showNotification();
                    new DownloadStartThread( this ).start();
                }
            }
        }

        // 供下载线程访问所属的Service
        DownloadService getService()
        {
            return DownloadService.this;
        }

        public void setListener( DownloadListener listener )
        {
            DownloadService.this.listener = listener;
        }

        public void cancel()
        {
            // Stops the loop after its current chunk; no handler message is sent for a cancel.
            cancelled = true;
        }

        public int getProgress()
        {
            return progress;
        }

        public boolean isCancelled()
        {
            return cancelled;
        }
        public boolean isCompleted()
        {
            return completed;
        }

        public void cancelNotification()
        {
            // Only removes the notification; it does not stop the download.
            handler.sendEmptyMessage( 2 );
        }

    }

    final void startDownload()
    {
        // Cleared here because a previous finish or cancel leaves it true, which would end the new
        // loop after one chunk.
        cancelled = false;
        startDownloadThread();
    }

    final void showNotification()
    {
        @SuppressWarnings( "deprecation" )
        long when = System.currentTimeMillis();
        // Needs onCreate to have set notificationManager; the contentView built below is what
        // DownloadHandler later updates.
        notification = new Notification( iconId, title, when );
        // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // 设置显示内容(更新notification)
        RemoteViews contentView = new RemoteViews( getPackageName(), R.layout.view_download_notification );
        contentView.setImageViewResource( R.id.image, iconId );
        contentView.setTextViewText( R.id.name, title + "\t正在下载..." );
        contentView.setTextColor( R.id.name, context.getResources().getColor( R.color.cwzx_white ) );
        notification.contentView = contentView;
        // 想要虚拟机进行分配跳转到ApealAct的意图
        Intent notificationIntent = new Intent( this, ApealAct.class );
        PendingIntent contentIntent = PendingIntent.getActivity( this, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        notificationManager.notify( statusCode, notification );
    }

    private void startDownloadThread()
    {
        downloadThread = new Thread( new DownloadRunnable( this ) );
        downloadThread.start();
    }
    final void installApk()
    {
        File apksFile = new File( savePath );
        // Returns without effect or listener call when the file is missing.
        if( !apksFile.exists() )
        {
            return;
        }

        Intent intent = new Intent( Intent.ACTION_VIEW );
        // A new-task flag is required because the activity is started from a service context.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.setDataAndType( Uri.parse( "file://" + apksFile.toString() ), "application/vnd.android.package-archive" );
        context.startActivity( intent );
        if( listener != null )
        {
            listener.onUpdate( "finish" );
        }
    }
    final void downloadApk()
    {
        lastProgress = 0;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try
        {
            // 构造URL
            URL url = new URL( apkUrl );
            // 打开连接
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            // 创建输入流
            is = conn.getInputStream();

            File file = new File( apkDir );
            // 判断文件目录是否存在
            if( !file.exists() )
            {
                file.mkdirs();
            }
            String path = savePath;
            File apkFile = new File( path );
            fos = new FileOutputStream( apkFile );
            int count = 0;
            // 缓存
            byte buf[] = new byte[1024];
            // 写入到文件中
            do
            {
                int numread = is.read( buf );
                count += numread;
                // 计算进度条位置
                progress = (int) ( ( (float) count / length ) * 100 );
                // 更新进度
                Message m = handler.obtainMessage();
                m.what = 1;
                m.arg1 = progress;
                m.obj = buttonId;
                // Posted only when the percentage rose by at least one since the last post, so a
                // read that leaves it at 50 sends nothing.
                if( progress >= lastProgress + 1 )
                {
                    handler.sendMessage( m );
                    lastProgress = progress;
                    if( listener != null )
                    {
                        listener.onUpdate( progress );
                    }
                }
                // End of stream: message 0 triggers installation, and cancelled is set so the loop
                // cannot continue.
                if( numread <= 0 )
                {
                    // 下载完成
                    handler.sendEmptyMessage( 0 );
                    cancelled = true;
                    break;
                }
                // 写入文件
                fos.write( buf, 0, numread );
            } while( !cancelled );// 点击取消就停止下载.
        } catch( MalformedURLException e )
        {
            e.printStackTrace();
            // Any URL, connect, read or write failure posts 2, which removes the notification; the
            // partial file stays at savePath.
            handler.sendEmptyMessage( 2 );
        } catch( IOException e )
        {
            e.printStackTrace();
            handler.sendEmptyMessage( 2 );
        } finally
        {
            // Closed in finally so the file and connection are released on success, cancel and
            // error alike.
            closeQuietly( fos );
            closeQuietly( is );
            if( conn != null )
            {
                conn.disconnect();
            }
        }

    }

    private static void closeQuietly( Closeable c )
    {
        if( c != null )
        {
            try
            {
                // Close errors are swallowed so a failure on one stream does not skip closing the
                // other.
                c.close();
            } catch( IOException ignored )
            {
            }
        }
    }

    @Override
    public IBinder onBind( Intent arg0 )
    {

        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
        app = (CustomApplication) getApplication();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onRebind( Intent intent )
    {
        super.onRebind( intent );
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {

        if( ObjTool.isNotNull( intent ) )
        {
            if( ObjTool.isNotNull( intent.getStringExtra( "apkUrl" ) ) )
            {
                apkUrl = intent.getStringExtra( "apkUrl" );
            }
            if( ObjTool.isNotNull( intent.getStringExtra( "saveFileName" ) ) )
            {
                // Dots in the name become underscores, e.g. saveFileName app1.2 gives apkDir +
                // app1_2.apk.
                savePath = apkDir + intent.getStringExtra( "saveFileName" ).replace(".","_") + ".apk";

            }
            if( ObjTool.isNotNull( intent.getStringExtra( "titleStr" ) ) )
            {
                title = intent.getStringExtra( "titleStr" );
            }
            // Unlike the string extras above, these three are overwritten on every start, with
            // defaults 0, the small launcher icon and null.
            versionCode = intent.getIntExtra( "versioncode", 0 );
            iconId = intent.getIntExtra( "iconId", R.mipmap.ic_launcher_small );
            buttonId = intent.getStringExtra( "buttonId" );
            LogUtils.e( "apkUrl:" + apkUrl + "saveFileName:" + savePath + "buttonId:" + buttonId );
        }

        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind( Intent intent )
    {
        return super.onUnbind( intent );
    }

}
