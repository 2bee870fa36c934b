/*
 * Handles the filter tags loaded for ApealAct. showToast marks a load the user asked for: only
 * then does a success open the tag popup and a failure show a message. On code 0 the tags are
 * stored on the activity and written to storage on a new thread by ConditionSaveTask.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class ConditionCallback extends ObjectCallback<ListResult<TagEntity>> {
		final ApealAct activity;
		private final boolean showToast;

		ConditionCallback(ApealAct apealAct,boolean toast) {
			activity = apealAct;
			showToast = toast;
		}

		@Override
		public void onResponse(ListResult<TagEntity> myResponse) {
			// isResumed is cleared on every reply and error. The progress dialog is dismissed on
			// every reply, but on errors only when showToast is set.
			activity.isResumed = false;
			activity.dismissProgress();
			if(myResponse!=null){
				if(myResponse.getCode()==0){
					activity.tagEntities = myResponse.getData();
					if(showToast){
						activity.showTagPopup(activity.tagEntities);
					}
					new Thread(new ConditionSaveTask(this)).start();
				}else if(showToast){
					AppTool.tlMsg(activity.getApplication(),myResponse.getMessage());
				}
			}
		}

		@Override
		public void onError(Call arg0, Exception arg1) {
			activity.isResumed = false;
			if(showToast){
				activity.dismissProgress();
				AppTool.tlMsg(activity.getApplication(),"获取筛选条件失败");
			}
		}
}
