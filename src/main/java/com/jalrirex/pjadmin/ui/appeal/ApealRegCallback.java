/*
 * Routes the result of registering or editing an appeal in ApealRegAct to the next step. On code 0
 * it sets the static ApealAct.shouldResetTab to true. Then, by isEdit, isComment and appealUser,
 * it opens ApealReplyAct with appeal_id and base_task_id, or opens ApealDistributeAct with
 * appeal_id and a title, or shows the server message and finishes. Errors, null bodies and nonzero
 * codes set the flag to false and keep the screen open.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.os.Bundle;

import com.jalrirex.pjadmin.model.ReturnApealInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.TranTool;

import okhttp3.Call;

class ApealRegCallback extends ObjectCallback<SingleResult<ReturnApealInfo>> {
	final ApealRegAct activity;
	ApealRegCallback(ApealRegAct a){activity=a;}

	@Override
	public void onError(Call call, Exception e) {
		activity.disableBackPress = false;
		// The shared flag is set to false on every failure path and to true only when the code is
		// 0.
		ApealAct.shouldResetTab = false;
		activity.dismissProgress();
		AppTool.tsMsg(activity.context, "网络异常");
	}

	@Override
	public void onResponse(SingleResult<ReturnApealInfo> returnApealInfoSingleResult) {
		activity.disableBackPress = false;
		activity.dismissProgress();
		if(null == returnApealInfoSingleResult){
			ApealAct.shouldResetTab = false;
			AppTool.tsMsg(activity.context, "登记失败");
			return;
		}
		if(returnApealInfoSingleResult.getCode() == 0){
			if(activity.isEdit){
				ApealAct.shouldResetTab = true;
				if(null != returnApealInfoSingleResult.getData()){
					if(activity.isComment){
						AppTool.tsMsg(activity.context, "诉求编辑成功,直接回复");
						Bundle bundle = new Bundle();
						bundle.putString("appeal_id", returnApealInfoSingleResult.getData().getAppeal_id());
						bundle.putString("base_task_id", returnApealInfoSingleResult.getData().getBase_task_id());
						TranTool.toAct(activity.context, ApealReplyAct.class, bundle, true);
					}else {//否则走进行分发
						AppTool.tsMsg(activity.context, "诉求编辑成功,开始分发");
						Bundle bundle = new Bundle();
						bundle.putString("title", "诉求分发");
						bundle.putString("appeal_id", returnApealInfoSingleResult.getData().getAppeal_id());
						TranTool.toAct(activity.context, ApealDistributeAct.class, bundle, true);
					}
				}else{
					// Code 0 with no data counts as done, but there is no id to continue with, so
					// the message is shown and the screen closes.
					AppTool.tsMsg(activity.context, returnApealInfoSingleResult.getMessage());
					activity.finish();
				}
			}else{
				ApealAct.shouldResetTab = true;
				if(activity.appealUser){
					if(null != returnApealInfoSingleResult.getData()){
						AppTool.tsMsg(activity.context, "诉求登记成功,开始分发");
						Bundle bundle = new Bundle();
						bundle.putString("title", "诉求登记分发");
						bundle.putString("appeal_id", returnApealInfoSingleResult.getData().getAppeal_id());
						TranTool.toAct(activity.context, ApealDistributeAct.class, bundle, true);
					}else{
						AppTool.tsMsg(activity.context, returnApealInfoSingleResult.getMessage());
						activity.finish();
					}
				}else{
					// Without appealUser a successful registration does not go on to distribution;
					// the screen closes after the message.
					AppTool.tsMsg(activity.context, returnApealInfoSingleResult.getMessage());
					activity.finish();
				}
			}
		}else{
			ApealAct.shouldResetTab = false;
			AppTool.tsMsg(activity.context, returnApealInfoSingleResult.getMessage());
		}
	}
}
