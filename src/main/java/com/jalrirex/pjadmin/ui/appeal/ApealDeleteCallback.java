package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

/**
 * Handles the result of the delete request. Every path first clears disableBackPress and dismisses the
 * dialog, so the screen can send a new request.
 */
class ApealDeleteCallback extends ObjectCallback<SingleResult<String>> {
	final ApealDeleteAct activity;
	ApealDeleteCallback(ApealDeleteAct a){activity=a;}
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
		// A null result leaves the screen open and shows no message.
		if(null != stringSingleResult){
			// Code 0 means success. The server's message is shown either way, but only success
			// closes the screen.
			if(stringSingleResult.getCode() == 0){
				AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
				activity.finish();
			}else{
				AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
			}
		}
	}
}
