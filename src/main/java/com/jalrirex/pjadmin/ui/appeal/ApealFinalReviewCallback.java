/*
 * Handles the final-review request result for ApealFinalReviewAct. Each path first clears
 * disableBackPress and closes the progress dialog, and messages go through AppTool.tlMsg.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class ApealFinalReviewCallback extends ObjectCallback<SingleResult<String>> {
	final ApealFinalReviewAct activity;
	ApealFinalReviewCallback(ApealFinalReviewAct a){activity=a;}
	@Override
	public void onError(Call call, Exception e) {
		activity.disableBackPress = false;
		activity.dismissProgress();
		AppTool.tlMsg(activity.context, "网络异常");
	}

	@Override
	public void onResponse(SingleResult<String> stringSingleResult) {
		activity.disableBackPress = false;
		activity.dismissProgress();
		if(null != stringSingleResult){
			if(stringSingleResult.getCode() == 0){
				DPUtil.hideInput(activity.context, activity.main);
				activity.finish();
			}
			// This is reached on success as well, after the keyboard is hidden and finish() is
			// called, so every non-null result shows the server message; a null result shows
			// nothing.
			AppTool.tlMsg(activity.context, stringSingleResult.getMessage());
		}
	}
}
