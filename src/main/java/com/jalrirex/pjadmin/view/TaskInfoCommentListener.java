/*
 * Reacts to the comment popup for ViewTaskInfo: after a comment is posted, it refetches the task
 * detail into the view's detail callback, and it shows or hides the submit progress dialog on
 * request.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowTaskComment;

class TaskInfoCommentListener implements PopupWindowTaskComment.CommentListener {
    final ViewTaskInfo taskInfoView;

    TaskInfoCommentListener(ViewTaskInfo taskInfoView) {
        this.taskInfoView = taskInfoView;
    }

    @Override
    public void onComment(String content) {
        TaskApi.getInstance().getTaskDetail(taskInfoView.task_id, taskInfoView.base_task_id, taskInfoView.getDetail);
    }

    @Override
    public void onProgressShow(boolean show) {
        if (show) {
            taskInfoView.showProgressDialog("数据提交中,请稍后...");
        } else {
            taskInfoView.dismissProgressDialog();
        }
    }
}
