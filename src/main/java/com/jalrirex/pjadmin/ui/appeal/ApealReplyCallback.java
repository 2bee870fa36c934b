/*
 * Reports the reply submission outcome on ApealReplyAct. A transport error shows a network-error
 * toast. A code of 0 shows the server message and closes the screen, and any other code shows the
 * message and leaves the screen open.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

/**
 * Handles the reply submission result. disableBackPress and the dialog are cleared before the response is
 * checked.
 */
class ApealReplyCallback extends ObjectCallback<SingleResult<String>> {
	final ApealReplyAct activity;
	ApealReplyCallback(ApealReplyAct a){activity=a;}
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
		// A null body gives no toast and leaves the screen open.
		if(null != stringSingleResult){
			if( stringSingleResult.getCode() == 0){
				AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
				activity.finish();
			}else{
				AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
			}
		}
	}
}
