/*
 * Click handler for a task row's action button. It bundles the task under "data" and the adapter's
 * user level under "parentLevel", then routes by next action. Forward opens the deal screen when
 * the status is "5" and the turn-to screen otherwise. Audit opens the review screen. Reassign asks
 * the adapter to open task distribution.
 */
package com.jalrirex.pjadmin.adapter;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.ui.task.TaskDealAct;
import com.jalrirex.pjadmin.ui.task.TaskReviewAct;
import com.jalrirex.pjadmin.ui.task.TaskTurnToAct;
import com.ocean.util.TranTool;

class TaskActionListener implements View.OnClickListener {
    final TaskChildListAdapter adapter;
    final TaskInfo.TaskListEntity entity;

    TaskActionListener(TaskChildListAdapter taskChildListAdapter, TaskInfo.TaskListEntity taskListEntity) {
        adapter = taskChildListAdapter;
        entity = taskListEntity;
    }

    public void onClick(View v) {
        // The bundle is built before branching. The reassign path does not use it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        bundle.putString("parentLevel", adapter.userLevel);
        if ("TASK_FORWARD".equals(entity.getNext_action())) {//转办
            if("5".equals(entity.getStatus())){
                TranTool.toAct(adapter.context, TaskDealAct.class, bundle, false);
            } else{
                TranTool.toAct(adapter.context, TaskTurnToAct.class, bundle, false);
            }
        } else if ("TASK_AUDIT".equals(entity.getNext_action())) {//审核
            TranTool.toAct(adapter.context, TaskReviewAct.class, bundle, false);
        } else if ("TASK_REASSIGN".equals(entity.getNext_action())) {//重新分配
            // Passes the entity, true and "3" as the adapter's method expects. Any unlisted action
            // value does nothing.
            adapter.openTaskDistribute(entity, true, "3");
        }
    }
}
