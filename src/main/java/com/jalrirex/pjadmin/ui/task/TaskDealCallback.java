/*
 * Handles the result of a task handling submission from TaskDealAct. It releases the back-press
 * lock and progress dialog before it reacts to the outcome.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

// 处理任务 回调
class TaskDealCallback extends ObjectCallback<SingleResult<String>> {
    final TaskDealAct activity;

    TaskDealCallback(TaskDealAct activity) {
        this.activity = activity;
    }

    public void handleResult(SingleResult<String> result) {
        activity.disableBackPress = false;
        activity.dismissProgress();

        // The toast below runs for every code, so on success it shows after finish() has been
        // requested, using tlMsg rather than the tsMsg used elsewhere.
        if (result.getCode() == 0) {
            activity.finish();
        }
        AppTool.tlMsg(activity.context, result.getMessage());
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        AppTool.tsMsg(activity.context, "网络异常");
    }

    @Override
    public void onResponse(SingleResult<String> response) {
        handleResult(response);
    }

}
