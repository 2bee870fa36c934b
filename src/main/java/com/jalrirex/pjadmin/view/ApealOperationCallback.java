/*
 * Handles the result of an appeal action request for ViewApealInfo. A null result shows a failure
 * toast. Otherwise the server message is shown, and code 0 reloads the detail through onRefresh
 * while any other code just closes the progress dialog.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class ApealOperationCallback extends ObjectCallback<SingleResult<String>> {
	final ViewApealInfo owner;

	ApealOperationCallback(ViewApealInfo owner) {
		this.owner = owner;
	}
	public void handleResult(SingleResult<String> singleResult) {
		if (singleResult == null) {
			owner.dismissProgressDialog();
			AppTool.tsMsg(owner.mContext, "操作失败");
		} else {
			// The empty-string concatenation turns a null message into the text "null" instead of
			// throwing.
			AppTool.tsMsg(owner.mContext, "" + singleResult.getMessage());
			if (singleResult.getCode() == 0 ) {
				owner.onRefresh();
			} else {
				owner.dismissProgressDialog();
			}
		}
	}
	@Override
	public void onError(Call call, Exception e) {
		owner.dismissProgressDialog();
		AppTool.tlMsg(owner.mContext, "网络异常");
	}

	@Override
	public void onResponse(SingleResult<String> response) {
		handleResult(response);
	}
}
