/*
 * Handles the reply to a task comment submitted from the task comment popup. onTaskCommentResult
 * and onError both clear the popup's isSubmit flag and tell the listener to hide progress before
 * anything else. A code 0 reply shows the server's message, passes the popup's content to the
 * listener and closes the popup. Other codes show the message and keep the popup open.
 */
package com.jalrirex.pjadmin.view.popwindow;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import okhttp3.Call;

class TaskCommentCallback extends ObjectCallback<SingleResult<String>> {
	
	final PopupWindowTaskComment popupWindow;
	
	TaskCommentCallback(PopupWindowTaskComment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	public void onTaskCommentResult(SingleResult<String> stringSingleResult){
		
		// This is reset on every path, including a null reply, so isSubmit never stays true once a
		// response has arrived.
		popupWindow.isSubmit = false;
		
		if(popupWindow.listener != null){
			popupWindow.listener.onProgressShow(false);
		}
		
		if (stringSingleResult ==null) {
			AppTool.tsMsg(popupWindow.mContext, "提交失败");
			LogUtils.e("stringSingleResult null=====");
		}else {
			if (stringSingleResult.getCode() == 0) {
				AppTool.tsMsg(popupWindow.mContext, stringSingleResult.getMessage());
				if(popupWindow.listener != null){
					popupWindow.listener.onComment(popupWindow.content);
				}
				popupWindow.dismiss();
			}else {
				AppTool.tsMsg(popupWindow.mContext, stringSingleResult.getMessage());
			}
		}
	};

	@Override
	public void onError(Call call, Exception e) {
		
		popupWindow.isSubmit = false;
		
		if(popupWindow.listener != null){
			popupWindow.listener.onProgressShow(false);
		}
		
		AppTool.tsMsg(popupWindow.mContext, "网络异常");
	}

	@Override
	public void onResponse(SingleResult<String> response) {
		onTaskCommentResult(response);
	}

}
