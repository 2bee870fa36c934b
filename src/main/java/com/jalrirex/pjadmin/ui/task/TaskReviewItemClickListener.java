/*
 * Item-click listener for TaskReviewAct whose delete callback is empty, so delete taps on task
 * content items have no effect.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.view.ViewSingleTask;

// 任务内容项 点击回调
class TaskReviewItemClickListener implements ViewSingleTask.OnItemClickListener {
    final TaskReviewAct activity;

    TaskReviewItemClickListener(TaskReviewAct activity) {
        this.activity = activity;
    }

    @Override
    public void deleteItemClick(int index) {
        // do nothing
    }
}
