/*
 * Handles the list of appeal statuses loaded for ApealAct. On code 0 it stores the list on the
 * activity, saves it with SerializableUtil and only then calls initPages, so the pages are built
 * from the new list. Other codes and network errors show a long toast through the application
 * context.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class ApealStatusCallback extends ObjectCallback<ListResult<StatuBean>> {
		final ApealAct activity;

		ApealStatusCallback(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onResponse(ListResult<StatuBean> myResponse) {
			if(myResponse!=null){
				if(myResponse.getCode()==0){
					activity.statuses = myResponse.getData();
					SerializableUtil.saveApealStatus(activity.context, activity.statuses);
					activity.initPages();
				}else{
					AppTool.tlMsg(activity.getApplication(),myResponse.getMessage());
				}
			}
		}

		@Override
		public void onError(Call arg0, Exception arg1) {
			AppTool.tlMsg(activity.getApplication(),"网络不给力");
		}
}
