/*
 * Opens the attachment download screen for a task result. It passes the task's result URL list
 * under the "data" key and starts the screen from the owning adapter's context.
 */
package com.jalrirex.pjadmin.adapter;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.ui.DownloadAttachmentActivity;
import com.ocean.util.TranTool;

class TaskResultDownloadListener implements View.OnClickListener {
    final TaskChildListAdapter adapter;
    final TaskInfo.TaskListEntity entity;

    TaskResultDownloadListener(TaskChildListAdapter taskChildListAdapter, TaskInfo.TaskListEntity taskListEntity) {
        adapter = taskChildListAdapter;
        entity = taskListEntity;
    }

    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The list is read from the entity when the click happens, not when the listener was
        // built.
        bundle.putParcelableArrayList("data", entity.getResult_url());
        TranTool.toAct(adapter.context, DownloadAttachmentActivity.class, bundle);
    }
}
