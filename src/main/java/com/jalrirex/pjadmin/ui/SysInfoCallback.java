package com.jalrirex.pjadmin.ui;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.AdInfo;
import com.jalrirex.pjadmin.model.SysInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.protollib.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import okhttp3.Call;

/**
 * The splash cannot continue without system config. An error, a null result or a non-zero code
 * each show a toast and finish the activity.
 */
class SysInfoCallback extends ObjectCallback<SingleResult<SysInfo>> {

	final WelcomeActivity activity;

	SysInfoCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Call call, final Exception e) {
		AppTool.tsMsg(activity.context, "网络异常,退出程序");
		activity.finish();
	}

	public void handleSysInfo(SingleResult<SysInfo> sysInfoSingleResult) {
		LogUtils.e("sys==" + sysInfoSingleResult);
		if (sysInfoSingleResult == null) {
			LogUtils.e("sysInfoSingleResult null==========");
			AppTool.tsMsg(activity.context, "初始化程序失败,退出程序");
			activity.finish();
		} else if (sysInfoSingleResult.getCode() == 0) {
			activity.sysInfo = sysInfoSingleResult.getData();
			// The boot ad time is in seconds. For example, 3 gives a 3000 ms delay before the
			// splash is left.
			activity.adDelay = activity.sysInfo.getBootAdTime() * 1000;
			AdInfo adInfo = activity.sysInfo.getBootAd();
			if (ObjTool.isNotNull(adInfo)) {
				// The 16:9 image is preferred, and the 4:3 one is used only when it is missing.
				if (ObjTool.isNotNull(adInfo.getImg16_9())) {
					ImageLoader.getInstance().displayImage(adInfo.getImg16_9(), activity.logoIv, CustomApplication.adImageOptions);
				} else if (ObjTool.isNotNull(adInfo.getImg4_3())) {
					ImageLoader.getInstance().displayImage(adInfo.getImg4_3(), activity.logoIv, CustomApplication.adImageOptions);
				}
			}
			// Statistics are set up before proceedAfterLoad, so the server address from this
			// config is in place when the flow moves on.
			activity.initStatistics();
			activity.proceedAfterLoad();
		} else {
			com.ocean.util.LogUtils.e("sysInfoSingleResult fail==========");
			AppTool.tsMsg(activity.context, "初始化程序失败,退出程序");
			activity.finish();
		}
	}

	@Override
	public void onResponse(final SingleResult<SysInfo> sysInfoSingleResult) {
		handleSysInfo(sysInfoSingleResult);
	}
}
