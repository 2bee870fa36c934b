/*
 * Bridges attachment uploads to log submission. The activity's submitLog runs only after the
 * attachment view reports a successful upload.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.view.AttachmentSelectView;

class LogAddUploadListener implements AttachmentSelectView.UploadListener {

    final LogAddActivity activity;

    LogAddUploadListener(LogAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFail() {

    }

    @Override
    public void onUploadSuccess() {
        activity.submitLog();
    }
}
