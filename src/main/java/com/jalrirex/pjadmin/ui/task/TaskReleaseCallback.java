/*
 * Handles the server reply to releasing a new task from TaskReleaseAct. Every path clears
 * disableBackPress and dismisses the progress dialog. On success it builds a Bundle with the new
 * task ids and the chosen dates, adds a DepartmentInfo for department tasks, and opens
 * TaskDistributeAct so the user moves straight on to distribution. Failure and network errors only
 * show a toast.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;

import com.jalrirex.pjadmin.model.AddTaskResult;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

// 发起任务 回调
class TaskReleaseCallback extends ObjectCallback<SingleResult<AddTaskResult>> {
    final TaskReleaseAct activity;

    TaskReleaseCallback(TaskReleaseAct activity) {
        this.activity = activity;
    }

    public void handleResult (SingleResult<AddTaskResult> result) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        // needRefresh is TaskAct's static flag and is set true only after a successful release.
        if (result == null) {
            TaskAct.needRefresh = false;
        } else {
            if (result.getCode() == 0) {
                TaskAct.needRefresh = true;
                AppTool.tsMsg(activity.context, result.getMessage());
                Bundle bundle = new Bundle();
                if (ObjTool.isNotNull(result.getData())) {
                    bundle.putString("task_id", result.getData().getTask_id());
                    bundle.putString("base_task_id", result.getData().getBase_task_id());
                    // Dates are sent as Unix seconds, because getTime() is in milliseconds:
                    // 1700000000123 ms becomes 1700000000. Both startDate and endDate must be
                    // non-null by now, or getTime() throws.
                    bundle.putLong("startDate", activity.startDate.getTime() / 1000);
                    bundle.putLong("endDate", activity.endDate.getTime() / 1000);
                }
                // taskType is "2" when the department radio was chosen (see
                // TaskReleaseCheckedListener). The user's department id is attached, with the
                // user's name set as the department name.
                if (activity.taskType.equals("2")) {
                    DepartmentInfo departmentInfo = new DepartmentInfo();
                    departmentInfo.setId(activity.user.getDepartment_id());
                    departmentInfo.setName(activity.user.getName());
                    bundle.putSerializable("departmentInfo", departmentInfo);
                }
                // When getData() is null, the bundle carries at most departmentInfo, so
                // TaskDistributeAct is opened without task ids or dates.
                TranTool.toAct(activity.context, TaskDistributeAct.class, bundle, true);
            } else {
                TaskAct.needRefresh = false;
                AppTool.tsMsg(activity.context, result.getMessage());
            }
        }
    }


    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.disableBackPress = false;
        TaskAct.needRefresh = false;
        activity.dismissProgress();
        LogUtils.e("e==" + e.getMessage());
        // Here the activity itself is passed as the context, and the raw exception text goes only
        // to the log.
        AppTool.tlMsg(activity, "发起任务失败");
    }

    @Override
    public void onResponse(SingleResult<AddTaskResult> response) {
        handleResult(response);
    }
}
