/*
 * Dispatches the action button picked in the task view's popup. It closes the popup, builds a
 * Bundle with the task and base task ids as strings, and by next action starts assignment through
 * the view, opens the ask or reply screen with a title, or revokes the task. Unknown actions do
 * nothing.
 */
package com.jalrirex.pjadmin.view;

import android.os.Bundle;

import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.ui.task.TaskAskAct;
import com.jalrirex.pjadmin.ui.task.TaskReplyAct;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.ocean.util.TranTool;

class TaskActionClickListener implements PopupWindowSelectButton.OnItemClickListener {

    final ViewTaskInfo taskInfoView;

    TaskActionClickListener(ViewTaskInfo viewTaskInfo) {
        taskInfoView = viewTaskInfo;
    }

    @Override
    public void onItemClick(int index, FinalButtonEntity button) {

        taskInfoView.choosePopWin.dismiss();

        Bundle bundle = new Bundle();
        // Concatenating "" turns the ids into strings whatever their type.
        bundle.putString("task_id", taskInfoView.taskInfo.getId() + "");
        bundle.putString("base_task_id", taskInfoView.taskInfo.getBase_task_id() + "");

        // Comparing from the constant keeps a null next action from throwing; it then matches
        // nothing.
        if ("TASK_ASSIGN".equals(button.getNext_action())) {

            bundle.putString("title", "任务派发");
            taskInfoView.turnToTaskDistributeAct(false, "0");
        } else if ("TASK_REFUSE".equals(button.getNext_action())) {

            bundle.putString("title", "转办申请处理");
            TranTool.toAct(taskInfoView.mContext, TaskAskAct.class, bundle, false);
        } else if ("TASK_FULFIL".equals(button.getNext_action())) {

            bundle.putString("title", "任务回复");
            TranTool.toAct(taskInfoView.mContext, TaskReplyAct.class, bundle, false);
        } else if ("TASK_REVOKE".equals(button.getNext_action())) {

            taskInfoView.revokeTask();
        }
    }
}
