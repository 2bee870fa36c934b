/*
 * Item-click listener for TaskDealAct's task content items whose delete callback does nothing, so
 * a delete tap there leaves the list unchanged.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.view.ViewSingleTask;

// 任务内容项 点击回调
class TaskDealItemClickListener implements ViewSingleTask.OnItemClickListener {
    final TaskDealAct activity;

    TaskDealItemClickListener(TaskDealAct activity) {
        this.activity = activity;
    }

    @Override
    public void deleteItemClick(int index) {
    }
}
