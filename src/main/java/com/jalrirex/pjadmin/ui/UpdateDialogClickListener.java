/*
 * Runs when the user accepts the welcome screen's update dialog. A missing SD card or a download
 * URL rejected by isAllowed shows a toast and stops. Otherwise it shows a non-cancelable
 * "updating" notice when RequestHeaders.FLAG_ENABLED is set, or posts handler message 1000 after
 * adDelay. In both cases it then starts and binds DownloadService, passing the URL, the package
 * name as file name, the app name, the new version code and the icon. The binding reports back
 * through the activity's serviceConnection.
 */
package com.jalrirex.pjadmin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.UpdateEntity;
import com.jalrirex.pjadmin.service.DownloadService;
import com.jalrirex.protollib.util.LogUtils;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

class UpdateDialogClickListener implements
		DialogInterface.OnClickListener {

	final WelcomeActivity activity;
	final UpdateEntity entity;
	UpdateDialogClickListener(WelcomeActivity activity, UpdateEntity entity){
		this.activity = activity;
		this.entity = entity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!FileTool.isSDExist()) {
			AppTool.tsMsg(activity.context,"请插上SD卡后再下载更新程序!");
		}else if(!activity.isAllowed(entity.getDownload_url())){
			AppTool.tsMsg(activity.context,"APK下载地址无效,更新失败!");
		} else {
			if(RequestHeaders.FLAG_ENABLED){
				android.support.v7.app.AlertDialog.Builder ibuilder = new android.support.v7.app.AlertDialog.Builder(activity.context);
				ibuilder.setCancelable(false);
				ibuilder.setTitle("正在更新");
				ibuilder.setMessage("部分功能需要更新app才能正常使用，请稍等……");
				ibuilder.setPositiveButton("知道了", new UpdateDialogDismissListener(this));
				ibuilder.create().show();
			}else{
				activity.handler.sendEmptyMessageDelayed(1000, activity.adDelay);
			}
			
			// The service is both started and bound, so it keeps running after an unbind. Any
			// failure here is only printed and logged, and the user sees no toast.
			try {
				Intent intent = new Intent(activity.context,
						DownloadService.class);
				intent.putExtra("apkUrl", entity.getDownload_url());
				intent.putExtra("saveFileName",
						activity.context.getPackageName());
				intent.putExtra("titleStr", activity.context.getResources().getString(R.string.app_name));
				intent.putExtra("versioncode", entity.getVersion_code());// 新版本的版本号
				intent.putExtra("iconId", R.mipmap.ic_launcher_small);
				activity.context.startService(intent);
				activity.context.bindService(intent, activity.serviceConnection,
						Context.BIND_AUTO_CREATE);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e("e=="+e.getMessage());
			}
		}
	}
}
