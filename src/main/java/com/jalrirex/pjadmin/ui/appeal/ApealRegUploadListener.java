/*
 * Submits the appeal in ApealRegAct once the attachments upload; a failed upload does nothing, so
 * nothing is submitted.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.view.AttachmentSelectView;

class ApealRegUploadListener implements AttachmentSelectView.UploadListener {
	final ApealRegAct activity;
	ApealRegUploadListener(ApealRegAct a){activity=a;}
	@Override
	public void onUploadSuccess() {
		activity.submitAppeal();
	}
	@Override
	public void onUploadFail() {
	}
}
