/*
 * Click handler that opens DownloadAttachmentActivity for one status entry of a task, passing that
 * entry's file list under the "data" Bundle key from the ViewTaskInfo's context.
 */
package com.jalrirex.pjadmin.view;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.ocean.util.TranTool;

class AttachmentDownloadClickListener implements View.OnClickListener {

    final ViewTaskInfo taskInfoView;
    final TaskInfo.StatusInfoEntity statusInfo;

    AttachmentDownloadClickListener(ViewTaskInfo taskInfo, TaskInfo.StatusInfoEntity statusInfoEntity) {

        taskInfoView = taskInfo;
        statusInfo = statusInfoEntity;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        // getFile_url() is called on each click, not when the listener is built.
        bundle.putParcelableArrayList("data", statusInfo.getFile_url());
        TranTool.toAct(taskInfoView.mContext, DownloadAttachmentActivity.class, bundle);
    }
}
