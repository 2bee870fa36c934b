/*
 * Calls ApealReplyAct.submit once the attachments finish uploading; on upload failure nothing is
 * called, so the reply is not sent.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.view.AttachmentSelectView;

class ApealReplyUploadListener implements AttachmentSelectView.UploadListener {
	final ApealReplyAct activity;
	ApealReplyUploadListener(ApealReplyAct a){activity=a;}
	@Override
	public void onUploadSuccess() {
		activity.submit();
	}
	@Override
	public void onUploadFail() {
	}
}
