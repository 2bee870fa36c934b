package com.jalrirex.pjadmin.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.api2.RemindApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.PushReturnEntity;
import com.jalrirex.pjadmin.model.SysInfo;
import com.jalrirex.pjadmin.model.UpdateEntity;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.service.IDownloadService;
import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.utils.ACache;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.SpPushReturnEntityUtil;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.protollib.util.MATool;
import com.jalrirex.protollib.util.PhoneTool;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;
import com.ocean.util.TranTool;

/**
 * Splash screen. It checks the network, requests permissions, and loads system config and update
 * info in parallel. It then opens the login or appeal screen after the boot ad delay.
 */
public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.iv_logo)
    ImageView logoIv;

    SysInfo sysInfo;
    UpdateEntity updateEntity;

    boolean isFirstRun;
    SharedPreferences.Editor prefsEditor;

    /**
     * Posted to WelcomeHandler to leave the splash. WelcomeHandler matches the literal 1000, so
     * both values must change together.
     */
    private final int startMsgWhat = 1000;
    private final int netPermRequest = 1,storagePermRequest=2;

    /**
     * Splash delay in milliseconds. SysInfoCallback replaces it with the server's boot ad time
     * once the config arrives.
     */
    int adDelay = RequestHeaders.DELAY_MS;
    String prefKey="";

    IDownloadService tipsService;

    Handler handler = new WelcomeHandler(this);

    ObjectCallback<SingleResult<SysInfo>> sysInfoCallback = new SysInfoCallback(this);
    ObjectCallback<SingleResult<UpdateEntity>> updateCallback = new UpdateCallback(this);

    /**
     * The first of the two load callbacks to reach proceedAfterLoad sets this. The second callback
     * does the actual work.
     */
    private boolean sysInfoLoaded = false;//同步加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome);
        ButterKnife.bind(this);
        // With no network no request is sent. The dialog then offers only settings or exit.
        checkNetwork();
        pageName = "欢迎页";
    }

    private void showNoNetworkDialog(final Context ctx) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(R.drawable.jpush_notification_icon);
        builder.setTitle("温馨提示");
        builder.setMessage("无可用网络,请检查系统设置");
        builder.setPositiveButton("确定", new GoToSettingsClickListener(this));

        builder.setNegativeButton("取消", new ExitClickListener(this));
        builder.show();

    }

    /**
     * 显示更新提示
     *
     * @param updateEntity 更新内容
     */
    private void showUpdateDialog(final UpdateEntity updateEntity) {
        //Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("更新");
        builder.setMessage(getResources().getString(R.string.app_name)+"\n" + updateEntity.getDescription());
        builder.setPositiveButton("更新", new UpdateDialogClickListener(this, updateEntity));
        builder.setNegativeButton("取消", new ExitDialogClickListener(WelcomeActivity.this));
        final AlertDialog con = builder.create();
        con.show();
    }

    ServiceConnection serviceConnection = new WelcomeServiceConnection(this);

    final boolean isAllowed(String permission) {
        return true;
    }

    private void checkNetwork(){
        if(PhoneTool.isNetAvaiable(this)){
            requestPermissionsAndLoad();//android 6.0权限申请
        }else{
            showNoNetworkDialog(this);
        }
    }

    /**
     * On API 23 and up, the config and update requests go out here only when the permission check
     * passes. Otherwise onRequestPermissionsResult sends them. Below 23 they are sent at once.
     */
    private void requestPermissionsAndLoad(){
        if (Build.VERSION.SDK_INT >= 23) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                // Neither permission is granted yet.
                // Fire off an async request to actually get the permission
                // This will show the standard permission request dialog UI
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.ACCESS_NETWORK_STATE}, netPermRequest);
            }else {
                RemindApi.getInstance().getSysConfig(sysInfoCallback);
                RemindApi.getInstance().checkUpdate(updateCallback);
            }

            // The storage permission request runs on its own and does not hold back loading.
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermRequest);
            }
        }else{
            RemindApi.getInstance().getSysConfig(sysInfoCallback);
            RemindApi.getInstance().checkUpdate(updateCallback);
        }
    }

    /**
     * The server's statistics host is used only when the IP is present and the port is positive.
     * Otherwise ApiConfig keeps its current values. An accepted config is cached under
     * "save_sys_key".
     */
    final void initStatistics() {
        if (sysInfo != null && sysInfo.getStatisticsIP() != null && sysInfo.getStatisticsPort() > 0) {
            ApiConfig.SERVER_IP = this.sysInfo.getStatisticsIP();
            ApiConfig.SERVER_PORT = this.sysInfo.getStatisticsPort();
            ACache.get(CustomApplication.getInstance()).put("save_sys_key", sysInfo);
        }

        //统计初始化
        MATool.initialize(CustomApplication.getInstance(), SpServerTimeUtil.gTimeDiff(), CustomApplication.analyticsAppKey,
                ApiConfig.SERVER_IP, ApiConfig.SERVER_PORT, CustomApplication.defaultLocation,
                UserUtil.getInstance().getUserId(), CustomApplication.appId, CustomApplication.channelId);
        MATool.getInstance().sendClientSession(context);

    }

    /**
     * A push saved by a receiver is opened first (messages or login). Otherwise logged-in users go
     * straight to MainActivity, the home hub. Others get LoginAct with sysInfo passed as an extra,
     * and this screen calls finish() itself on that path.
     */
    final void goToNextPage() {
        PushReturnEntity push = SpPushReturnEntityUtil.readPushReturnEntity();
        if (push != null && ObjTool.isNotNull(push.getType())) {
            SpPushReturnEntityUtil.clearPushReturnEntity();
            AppUtil.conSwitchWithPush(context, push);
            finish();
        } else if (UserUtil.getInstance().isLogin()) {
            TranTool.toAct(context, MainActivity.class, true);
        } else {
            Intent intent = new Intent(this, LoginAct.class);
            intent.putExtra("sysInfo", sysInfo);
            startActivity(intent);
            finish();
        }
    }

    /**
     * SysInfoCallback and UpdateCallback each call this once, and UpdateCallback calls it on
     * failure too. It is synchronized so the two arrivals are counted consistently. The first call
     * only sets the flag; the second goes on with whatever data arrived.
     */
    final synchronized void proceedAfterLoad() {
        if (!sysInfoLoaded) {
            sysInfoLoaded = true;
            return;
        }

        // If the update info is missing but sysInfo is present, the splash still advances after
        // the delay. With no sysInfo nothing is scheduled.
        if (sysInfo == null || updateEntity == null) {
            if (sysInfo != null) {
                handler.sendEmptyMessageDelayed(startMsgWhat, adDelay);
            }
            return;
        }
        SharedPreferences settings = getSharedPreferences("Pref_File",MODE_PRIVATE);
        prefsEditor = settings.edit();
        // The key includes the app version, so each version gets its own first run. For example, a
        // version value of 3 gives "firstTime3".
        prefKey = "firstTime" + PhoneUtil.getApplicationVersion(context);
        isFirstRun = settings.getBoolean(prefKey, true);
        try {
            // The force-update flag is stored globally before the version comparison.
            RequestHeaders.FLAG_ENABLED = updateEntity.isIs_force_update();
            // A higher server version code shows the update dialog and schedules no next page, so
            // the dialog buttons decide what follows.
            if (this.updateEntity.getVersion_code() > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
                showUpdateDialog(this.updateEntity);
            } else {
                // On the first run of this version, the flag is saved with commit before the user
                // is logged out and the saved appeal status is cleared.
                if (isFirstRun) {
                    isFirstRun = false;
                    prefsEditor.putBoolean(prefKey, isFirstRun);
                    prefsEditor.commit();
                    MATool.getInstance().sendActionLog(context, "欢迎页面", "frist_start", "");
                    UserUtil.getInstance().loginOut();
                    SerializableUtil.clearApealStatus(context);
                } else {
                    MATool.getInstance().sendActionLog(context, "欢迎页面", "start", "");
                    // 已登录开启推送 服务器
                    if (UserUtil.getInstance().isLogin()) {
                        UserUtil.getInstance().startTipsServer();
                    }
                }
                // First and later runs both leave the splash after adDelay milliseconds.
                handler.sendEmptyMessageDelayed(startMsgWhat, adDelay);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Only the network request code is handled here. The storage result passes through to
        // super only.
        switch (requestCode){
            case netPermRequest:
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)&&grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //获取到wifi权限以及网络连接权限，则加载接口
                    RemindApi.getInstance().getSysConfig(sysInfoCallback);
                    RemindApi.getInstance().checkUpdate(updateCallback);
                } else {
                    RemindApi.getInstance().getSysConfig(sysInfoCallback);
                    RemindApi.getInstance().checkUpdate(updateCallback);

                }
                break;

        }
    }

}
