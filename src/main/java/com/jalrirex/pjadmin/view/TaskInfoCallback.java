/*
 * Receives the network reply for a task's details and hands it to ViewTaskInfo. Code 0 stores the
 * task in the view and calls fillData; a null reply, another code or a network error shows a toast
 * instead, and no progress dialog is touched here.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class TaskInfoCallback extends ObjectCallback<SingleResult<TaskInfo>> {

    final ViewTaskInfo taskInfoView;

    TaskInfoCallback(ViewTaskInfo viewTaskInfo) {

        taskInfoView = viewTaskInfo;
    }

    @Override
    public void onResponse(SingleResult<TaskInfo> response) {

        handleResult(response);
    }

    @Override
    public void onError(Call call, Exception e) {

        AppTool.tsMsg(taskInfoView.mContext, "网络异常");
    }

    public void handleResult(SingleResult<TaskInfo> taskInfoSingleResult) {

        if (taskInfoSingleResult == null)
            AppTool.tsMsg(taskInfoView.mContext, "数据异常");
        else {

            // Any nonzero code shows the server's message verbatim.
            if (taskInfoSingleResult.getCode() == 0) {

                taskInfoView.taskInfo = taskInfoSingleResult.getData();
                taskInfoView.fillData();
            }
            else {
                AppTool.tsMsg(taskInfoView.mContext, taskInfoSingleResult.getMessage());
            }
        }
    }
}
