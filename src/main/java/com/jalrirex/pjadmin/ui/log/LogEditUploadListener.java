/*
 * Bridges attachment uploads to saving the edit. The activity's submitLog runs only after the
 * attachment view reports a successful upload.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.view.AttachmentSelectView;

class LogEditUploadListener implements AttachmentSelectView.UploadListener {

    final LogEditActivity activity;

    LogEditUploadListener(LogEditActivity activity) {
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
