/*
 * Reports the outcome of an appeal distribution request on ApealDistributeAct. A transport error
 * gives a network-error toast, and code 0 gives a fixed success toast and finishes the screen.
 * Other codes show the server message and leave the screen open for another try.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import okhttp3.Call;

/**
 * Handles the result of distributing an appeal. disableBackPress is cleared and the dialog closed on
 * every path.
 */
class ApealDistributeCallback extends ObjectCallback<SingleResult<String>> {
	final ApealDistributeAct activity;
	ApealDistributeCallback(ApealDistributeAct a){activity=a;}
	@Override
	public void onError(Call call, Exception e) {
		activity.disableBackPress = false;
		activity.dismissProgress();
		AppTool.tsMsg(activity.context, "网络异常");
	}

	@Override
	public void onResponse(SingleResult<String> stringSingleResult) {
		activity.disableBackPress = false;
		activity.dismissProgress();
		// A null body is only logged, so the user sees no message.
		if(null == stringSingleResult){
			LogUtils.e("stringSingleResult null======");
			return;
		}
		if(stringSingleResult.getCode() == 0){
			AppTool.tsMsg(activity.context, "诉求分发成功");
			activity.finish();
		}else{
			AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
		}
	}
}
