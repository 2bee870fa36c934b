/*
 * Handles the server reply to a task question sent from TaskAskAct. Both the reply and error paths
 * first clear the activity's disableBackPress flag and dismiss its progress dialog. A code of 0
 * shows the server message, hides the keyboard for etContent and closes the screen. Any other code
 * only shows the message.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

// 任务提问 提交回调
class TaskAskCallback extends ObjectCallback<SingleResult<String>> {
    final TaskAskAct activity;

    TaskAskCallback(TaskAskAct activity) {
        this.activity = activity;
    }

    public void handleResult (SingleResult<String> result) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        // A null result does nothing more here, and the screen stays open with the progress dialog
        // already gone.
        if (result != null) {
            if (result.getCode() == 0) {
                AppTool.tsMsg(activity.context, result.getMessage());
                DPUtil.hideInput(activity.context, activity.etContent);
                activity.finish();
            } else {
                AppTool.tsMsg(activity.context, result.getMessage());
            }
        }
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
