/*
 * Submits the new task once AttachmentSelectView reports that its attachment upload succeeded. An
 * upload failure triggers nothing here, so no submit happens.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.view.AttachmentSelectView;

// 发起任务 附件上传回调
class TaskReleaseUploadListener implements AttachmentSelectView.UploadListener {
    final TaskReleaseAct activity;

    TaskReleaseUploadListener(TaskReleaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess() {
        activity.submit();
    }

    @Override
    public void onUploadFail() {
    }
}
