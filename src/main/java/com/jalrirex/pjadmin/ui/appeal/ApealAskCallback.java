/*
 * Handles the server's reply to a request sent from ApealAskAct. Both the reply and error paths
 * first clear disableBackPress and dismiss the progress dialog, so the user can submit or leave
 * again. Code 0 shows the server message, hides the keyboard for etContent and finishes the
 * screen; any other code only shows the message.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class ApealAskCallback extends ObjectCallback<SingleResult<String>> {

		final ApealAskAct activity;

		ApealAskCallback(ApealAskAct askAct) {
			activity = askAct;
		}

		@Override
		public void onResponse(SingleResult<String> myResponse) {
			activity.disableBackPress = false;
			activity.dismissProgress();
			// A null response leaves the screen open and shows nothing.
			if(myResponse!=null){
				if(myResponse.getCode() == 0){
					AppTool.tsMsg(activity.context, myResponse.getMessage());
					DPUtil.hideInput(activity.context, activity.etContent);
					activity.finish();
				}else{
					AppTool.tsMsg(activity.context, myResponse.getMessage());
				}
			}
		}

		@Override
		public void onError(Call arg0, Exception arg1) {
			activity.disableBackPress = false;
			activity.dismissProgress();
			AppTool.tsMsg(activity.context, "网络异常");
		}
}
