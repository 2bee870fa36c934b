/*
 * Saves the add-condition tag list for ApealAct with SerializableUtil when the server answers with
 * code 0. Null replies, other codes and network errors are ignored without a message, and nothing
 * is saved for them.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

import okhttp3.Call;

class ConditionSaveCallback extends ObjectCallback<ListResult<TagEntity>> {
		final ApealAct activity;

		ConditionSaveCallback(ApealAct apealAct) {
			activity = apealAct;
		}

		@Override
		public void onResponse(ListResult<TagEntity> myResponse) {
			if(myResponse!=null){
				if(myResponse.getCode()==0){
					SerializableUtil.saveApealAddCondition(activity.context,myResponse.getData());
				}
			}
		}

		@Override
		public void onError(Call arg0, Exception arg1) {
		}
}
