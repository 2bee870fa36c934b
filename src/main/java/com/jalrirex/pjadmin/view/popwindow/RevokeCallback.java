/*
 * Handles the reply to a revoke request from the revoke popup. A network error or a null reply
 * only shows a message.
 */
package com.jalrirex.pjadmin.view.popwindow;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class RevokeCallback extends ObjectCallback<SingleResult<String>> {
	
	final PopupWindowRevoke popupWindow;
	
	RevokeCallback(PopupWindowRevoke window) {
		popupWindow = window;
	}
	
	public void onRevokeResult(SingleResult<String> stringSingleResult){
		if(stringSingleResult == null){
			AppTool.tsMsg(popupWindow.mContext, "提交失败");
		}else{
			// Code 0 notifies the listener and closes the popup. The server's message is then
			// shown for every non-null reply, whether it succeeded or not.
			if(stringSingleResult.getCode() == 0){
				if(popupWindow.listener != null){
					popupWindow.listener.onRevoke();
				}
				popupWindow.dismiss();
			}
			AppTool.tsMsg(popupWindow.mContext, stringSingleResult.getMessage());
		}
	};
	
	@Override
	public void onError(Call call, Exception e) {
		AppTool.tsMsg(popupWindow.mContext, "网络异常");
	}

	@Override
	public void onResponse(SingleResult<String> response) {
		onRevokeResult(response);
	}

}
