/*
 * Handles the reply to a task audit: both a reply and a network error clear the activity's
 * disableBackPress flag and dismiss its progress dialog, so the user can submit again or leave. A
 * code of 0 hides the keyboard and finishes the screen, and the server's message is shown in every
 * case.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

class TaskReviewCallback extends ObjectCallback<SingleResult<String>> {
    final TaskReviewAct activity;

    TaskReviewCallback(TaskReviewAct taskReviewAct) {
        this.activity = taskReviewAct;
    }

    public void handleResult(SingleResult<String> stringSingleResult) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        if (stringSingleResult.getCode() == 0) {//返回结果不为0，说明任务审核失败
            DPUtil.hideInput(activity.context, activity.main);
            activity.finish();
        }
        AppTool.tlMsg(activity.context, stringSingleResult.getMessage());
    }

    /**
     * A network failure keeps the screen open with a short message, so the user can retry.
     */
    @Override
    public void onError(okhttp3.Call request, Exception e) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        AppTool.tsMsg(activity.context, "网络异常");
    }

    @Override
    public void onResponse(SingleResult<String> response) {
        handleResult(response);
    }
}
