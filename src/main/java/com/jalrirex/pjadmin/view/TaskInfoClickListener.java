/*
 * Dispatches clicks on ViewTaskInfo's action buttons by view id: two open the task distribute
 * screen with different mode strings, and the rest show the comment popup, revoke the task or show
 * the action popup.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

import com.jalrirex.pjadmin.R;

class TaskInfoClickListener implements View.OnClickListener {
    final ViewTaskInfo taskInfoView;

    TaskInfoClickListener(ViewTaskInfo taskInfoView) {
        this.taskInfoView = taskInfoView;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.rearrange:
                taskInfoView.turnToTaskDistributeAct(false, "2");
                break;
            case R.id.addChildTask:
                taskInfoView.turnToTaskDistributeAct(false, "1");
                break;
            case R.id.task_pingjia_add:
                taskInfoView.showCommentPop();
                break;
            case R.id.taskCancel:
                taskInfoView.revokeTask();
                break;
            case R.id.taskDeal:
                taskInfoView.showActionPOp();
                break;
        }
    }
}
