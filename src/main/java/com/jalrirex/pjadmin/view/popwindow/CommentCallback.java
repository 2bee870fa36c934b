/*
 * Handles the reply to a comment submitted from the comment popup. Both onCommentResult and
 * onError first clear the popup's isSubmit flag and ask the listener to hide its progress display,
 * then report the outcome as a message. Only a reply with code 0 passes the popup's content to the
 * listener and closes the popup.
 */
package com.jalrirex.pjadmin.view.popwindow;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import okhttp3.Call;

class CommentCallback extends ObjectCallback<SingleResult<String>> {
	
	final PopupWindowComment popupWindow;
	
	CommentCallback(PopupWindowComment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	public void onCommentResult(SingleResult<String> stringSingleResult){
		
		// This is cleared before the result is checked, so isSubmit is false after every reply:
		// null, failed or successful.
		popupWindow.isSubmit = false;
		
		if(popupWindow.listener != null){
			popupWindow.listener.onProgressShow(false);
		}
		
		if (stringSingleResult ==null) {
			LogUtils.e("stringSingleResult null=====");
			AppTool.tsMsg(popupWindow.mContext, "提交失败");
		}else {
			if (stringSingleResult.getCode() == 0) {
				AppTool.tsMsg(popupWindow.mContext, "评论提交成功");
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
		onCommentResult(response);
	}

}
