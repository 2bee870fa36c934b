/*
 * Handles the reply to a submit from ApealDealAct. Every reply and error first clears
 * disableBackPress and dismisses the progress dialog. Code 0 shows the server message and finishes
 * the screen, any other code only shows the message, and a network error shows a fixed message.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class DealResultCallback extends ObjectCallback<SingleResult<String>> {

		final ApealDealAct activity;

		DealResultCallback(ApealDealAct dealAct) {
			activity = dealAct;
		}

		@Override
		public void onResponse(SingleResult<String> myResponse) {
			activity.disableBackPress = false;
			activity.dismissProgress();
			if(myResponse!=null){
				if(myResponse.getCode() == 0){
					AppTool.tsMsg(activity.context, myResponse.getMessage());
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
