/*
 * Calls TaskReplyAct.submit after AttachmentSelectView reports a successful upload, so the reply
 * is sent only once the attachments are up. An upload failure is ignored here.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.view.AttachmentSelectView;

// 任务回复 附件上传回调
class TaskReplyUploadListener implements AttachmentSelectView.UploadListener {
    final TaskReplyAct activity;

    TaskReplyUploadListener(TaskReplyAct activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFail() {
    }

    @Override
    public void onUploadSuccess() {
        activity.submit();
    }
}
