/*
 * Opens TaskDetailAct for the tapped task row, passing its id and base task id in the Bundle as
 * task_id and base_task_id.
 */
package com.jalrirex.pjadmin.view;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.adapter.TaskListAdapter;
import com.jalrirex.pjadmin.model.TaskListBean;
import com.jalrirex.pjadmin.ui.task.TaskDetailAct;
import com.ocean.util.TranTool;

class TaskListItemClickListener implements TaskListAdapter.OnItemClickListener {

    final ViewTaskList taskList;

    TaskListItemClickListener(ViewTaskList viewTaskList) {

        taskList = viewTaskList;
    }

    @Override
    public void onItemClick(View v, int position) {

        // The row is looked up in the adapter by position at click time.
        TaskListBean taskListBean = taskList.mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("task_id", taskListBean.getId());
        bundle.putString("base_task_id", taskListBean.getBase_task_id());
        TranTool.toAct(taskList.mContext, TaskDetailAct.class, bundle);
    }
}
