/*
 * Turns the server's reply to an appeal dispatch into feedback on the owning ApealDispatchAct. A
 * failed call shows a network-error toast. A code of 0 shows a fixed success toast, hides the
 * keyboard for etContent and closes the screen. Any other code shows the server's message.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import okhttp3.Call;

/**
 * Handles the result of dispatching an appeal. disableBackPress is reset and the dialog dismissed before
 * any branch runs.
 */
class ApealDispatchCallback extends ObjectCallback<SingleResult<String>> {
	final ApealDispatchAct activity;
	ApealDispatchCallback(ApealDispatchAct a){activity=a;}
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
		// A null body is only logged, so the screen stays open with no toast.
		if(null == stringSingleResult){
			LogUtils.e("stringSingleResult null======");
			return;
		}
		if(stringSingleResult.getCode() == 0){
			AppTool.tsMsg(activity.context, "诉求派发成功");
			DPUtil.hideInput(activity.context, activity.etContent);
			activity.finish();
		}else{
			AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
		}
	}
}
