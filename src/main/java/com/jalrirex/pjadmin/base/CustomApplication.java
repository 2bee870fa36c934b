/*
 * Process-wide setup and shared helpers. onCreate saves the instance, reads the MTA_CHANNEL
 * metadata into channelId and then runs initServices. initServices starts push setup on a
 * background task, configures the image loader and HTTP client, applies any cached server address,
 * and initializes analytics and the downloader, in that order. The static handler takes messages
 * from other classes: a logout code shows the kicked dialog once, guarded by kickDialogShowing,
 * and a retry code registers the push alias again. Static helpers build the alias tag, read the
 * version name and detect double clicks.
 */
package com.jalrirex.pjadmin.base;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadManager;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.SysInfo;
import com.jalrirex.pjadmin.utils.ACache;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.jalrirex.pjadmin.utils.FunctionUtil;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.protollib.util.MATool;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ocean.security.MD5Tool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CustomApplication extends Application {
    public final String signKey = "YOUR_SIGN_KEY";
    long timestamp = 0L;
    public static String defaultLocation = "0:0";
    public static String defaultSignalData = "-7000:-7000:-7000:-7000:-7000:-7000";
    public static String userAgent = "Mozilla/5.0 (Windows NT 5.1; zh-CN) AppleWebKit/533.33 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/533.33";
    public static CustomApplication instance = null;
    public static int channelId = 1000;
    public static String appId = "YOUR_APP_ID";
    public static String analyticsAppKey = "YOUR_APP_KEY";
    public boolean enabled = true;

    /**
     * Normally returns the object stored by onCreate, which runs before activities and services
     * start.
     */
    public synchronized static CustomApplication getInstance() {
        if (!ObjTool.isNotNull(instance))
            instance = new CustomApplication();
        return instance;
    }

    public static void initImageLoader(Context context) {
        // The memory cache is 20 MB (20 * 1024 * 1024 = 20,971,520 bytes). The disc cache is 50
        // MB, capped at 5000 files, with names hashed by MD5. Tasks run last-in-first-out, so the
        // most recent request loads first, and thread priority is NORM_PRIORITY - 2 = 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new LruMemoryCache(20 * 1024 * 1024)).memoryCacheSize(20 * 1024 * 1024).discCacheSize(50 * 1024 * 1024).discCacheFileCount(5000).enableLogging().build();
        ImageLoader.getInstance().init(config);
    }

    //广告图片配置
    public static DisplayImageOptions adImageOptions = new DisplayImageOptions.Builder().showStubImage(R.mipmap.default_ad).showImageForEmptyUri(R.mipmap.default_ad).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.mipmap.default_ad).cacheOnDisc().build();
    /**
     * Avatars are drawn with a corner radius of 200 and cached in memory and on disc; the ad
     * options above cache on disc only.
     */
    public static DisplayImageOptions avatarImageOptions = new DisplayImageOptions.Builder().showStubImage(R.mipmap.me_btn_touxiang_normal).showImageForEmptyUri(R.mipmap.me_btn_touxiang_normal).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.mipmap.me_btn_touxiang_normal).displayer(new RoundedBitmapDisplayer(200)).cacheInMemory().cacheOnDisc().build();

    private static AlertDialog loginConflictDialog;
    public static boolean kickDialogShowing = false; //保证只弹出一次

    /**
     * Shared by isDoubleClick across the whole app, so a tap on any screen counts toward the next
     * check.
     */
    private static long lastClickTime;

    /**
     * Sets kickDialogShowing first, so MessageHandler ignores further logout messages until
     * KickDialogDismissListener clears the flag. The dialog is built on the application context
     * rather than an activity.
     */
    public static void showKickedDialog(String message) {
        kickDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomApplication.getInstance());
        builder.setTitle("温馨提示");
        // MessageHandler passes null, which selects the default message.
        if (ObjTool.isNotNull(message)) {
            builder.setMessage(message);
        } else {
            builder.setMessage("账号在其他设备上登录,请重新登录!");
        }
        builder.setNegativeButton("重新登录", new LogoutClickListener());
        loginConflictDialog = builder.create();
        loginConflictDialog.setOnDismissListener(new KickDialogDismissListener());
        // TYPE_TOAST on MIUI or on API levels above 19; otherwise TYPE_SYSTEM_ALERT, which
        // requires the system alert window permission.
        if (FunctionUtil.isMIUIRom() || Build.VERSION.SDK_INT > 19) {
            loginConflictDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        } else {
            loginConflictDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        loginConflictDialog.show();
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that first initializes
     * this class.
     */
    public static Handler handler = new MessageHandler();

    //初始化推送服务
    public static void initPush() {
        // Push init and alias setup run on an AsyncTask, off the thread that calls onCreate.
        new JPushInitTask().execute();
    }


    //推送设置别名
    public static void setPushAlias() {
        // The alias is "userid_" alone when logged out, or "userid_" plus the MD5 of the user id
        // when logged in; the tag set is always empty.
        String tagName = "userid_";
        Set<String> tag = new HashSet<>();
        if (UserUtil.getInstance().isLogin()) {
            tagName += getUserMd5Tag();
            LogUtils.e("user id: " + getUserMd5Tag());
        }
        JPushInterface.setAliasAndTags(instance,tagName, tag,new JPushAliasCallback());

    }

    /**
     * Saves a client id if none is stored. On API 23 and above it uses the MAC address, or the
     * device id when that is null; on older versions it uses the device id. Returns the MD5 of the
     * current user id.
     */
    public static String getUserMd5Tag(){
        String tag = "";
        String clientId = AppUtil.getCliendId();
        if (!ObjTool.isNotNull(clientId)) {
            String macAddress = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                macAddress = RequestHeaders.getMacAddress();
                if (macAddress == null)
                    macAddress = PhoneUtil.getDeviceId(getInstance());
            } else {
                macAddress = PhoneUtil.getDeviceId(getInstance());
            }
            clientId = macAddress;
            AppUtil.saveCliendId(clientId);
        }

        tag = MD5Tool.md5(UserUtil.getInstance().getUserId());
        LogUtils.e("tag: " + tag);
        return tag;
    }

    public static Context getAppContext() {
        // Depends on onCreate having stored instance.
        return instance.getApplicationContext();
    }

    public static String getVersionName() {
        String version = "";
        try {
            // Returns an empty string if the package lookup fails.
            version = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return version;
    }

    /**
     * Returns true for a call within 500 ms of the last accepted one and leaves lastClickTime
     * unchanged, so the window counts from the first tap. For example, taps at 0, 300 and 600 ms
     * give false, true, false. A zero or negative difference (same millisecond, or a clock moved
     * back) counts as a new click.
     */
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        boolean flag;
        if (0 < timeDiff && timeDiff < 500) {
            flag = true;
        } else {
            lastClickTime = currentTime;
            flag = false;
        }
        return flag;
    }

    private void initServices() {
        initPush();
        initImageLoaderConfig();
        initHttp();
        try{
            // When present, cached server info overrides the analytics address before
            // MATool.initialize reads it; on any failure the error is only logged and the defaults
            // stay.
            SysInfo sysInfo = (SysInfo)ACache.get(getInstance()).getAsObject("save_sys_key");
            if(sysInfo != null){
                ApiConfig.SERVER_IP = sysInfo.getStatisticsIP();
                ApiConfig.SERVER_PORT = sysInfo.getStatisticsPort();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        MATool.initialize(CustomApplication.getInstance(), SpServerTimeUtil.gTimeDiff(), analyticsAppKey, ApiConfig.SERVER_IP, ApiConfig.SERVER_PORT, defaultLocation, UserUtil.getInstance().getUserId(), appId, channelId);
        initDownloader();
    }
    private void initHttp(){
        // 10 s connect timeout and 60 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.getInstance()
                .a(okHttpClient);
    }

    private void initImageLoaderConfig() {
        initImageLoader(getApplicationContext());
    }

    private void initDownloader(){
        DownloadConfiguration configuration = new DownloadConfiguration();
        // A maximum of 10 threads and 3 threads per task.
        configuration.setMaxThreadNum(10);
        configuration.setThreadNum(3);
        DownloadManager.getInstance().init(getApplicationContext(), configuration);
    }

    public void clearHandler(){
        handler = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance, getAppContext and the services started below see this
        // object.
        instance = this;
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                Bundle metaData = appInfo.metaData;
                // Falls back to 1000 when the key is absent; if the lookup throws, channelId keeps
                // its previous value and initServices still runs.
                channelId = metaData.getInt("MTA_CHANNEL",1000);
            }
            LogUtils.e("channel_id==" + channelId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initServices();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
