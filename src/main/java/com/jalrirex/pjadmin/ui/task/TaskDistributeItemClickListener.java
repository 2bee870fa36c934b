/*
 * Forwards delete taps on task content items to TaskDistributeAct, which removes the task view at
 * that index.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.LogUtils;

// 任务内容项 点击回调
class TaskDistributeItemClickListener implements ViewSingleTask.OnItemClickListener {
    final TaskDistributeAct activity;

    TaskDistributeItemClickListener(TaskDistributeAct activity) {
        this.activity = activity;
    }

    /**
     * 删除
     */
    @Override
    public void deleteItemClick(int index) {
        // index is the position reported by ViewSingleTask and is passed to removeTaskView
        // unchanged.
        LogUtils.e("delete index: " + index);
        activity.removeTaskView(index);
    }
}
