package com.jalrirex.pjadmin.ui;

import com.jalrirex.pjadmin.model.ContentInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

import okhttp3.Call;

/**
 * Fills AboutActivity with content from the server. Errors are ignored.
 */
class AboutContentCallback extends ObjectCallback<SingleResult<ContentInfo>> {

	final AboutActivity activity;

	AboutContentCallback(AboutActivity activity){
		this.activity = activity;
	}

	@Override
	public void onError(final Call call, final Exception e) {
	}

	/**
	 * Only a code 0 result is applied. contentInfo is stored on the activity before its content is
	 * loaded.
	 */
	public void handleContentResult(SingleResult<ContentInfo> contentInfoSingleResult) {
		if (contentInfoSingleResult != null) {
			if (contentInfoSingleResult.getCode() == 0) {
				activity.contentInfo = contentInfoSingleResult.getData();
				activity.loadContent(activity.contentInfo.getContent());
			}
		}
	}

	@Override
	public void onResponse(final SingleResult<ContentInfo> contentInfoSingleResult) {
		handleContentResult(contentInfoSingleResult);
	}
}
