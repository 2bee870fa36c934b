/*
 * Handles the server reply to a task reply sent from TaskReplyAct. Both the reply and error paths
 * clear disableBackPress and dismiss the progress dialog. Code 0 shows the message and closes the
 * screen, other codes only show it, and a null result leaves the screen open.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

// 任务回复 提交回调
class TaskReplyCallback extends ObjectCallback<SingleResult<String>> {
    final TaskReplyAct activity;

    TaskReplyCallback(TaskReplyAct activity) {
        this.activity = activity;
    }

    public void handleResult (SingleResult<String> result) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        if (result != null) {
            if (result.getCode() == 0) {
                AppTool.tsMsg(activity.context, result.getMessage());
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
