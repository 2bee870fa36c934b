/*
 * Delete callback for the reassignment screen's ViewSingleTask; it keeps the activity, but its
 * handler is empty, so delete events have no effect.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.view.ViewSingleTask;

class TaskTurnToItemListener implements ViewSingleTask.OnItemClickListener {
    final TaskTurnToAct activity;

    TaskTurnToItemListener(TaskTurnToAct taskTurnToAct) {
        this.activity = taskTurnToAct;
    }

    @Override
    public void deleteItemClick(int position) {//删除点击事件
    }
}
