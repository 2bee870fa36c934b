/*
 * Handles the reassignment reply: every reply or network failure first clears disableBackPress and
 * dismisses the progress dialog, unblocking the screen. Code 0 shows a success message and
 * finishes the activity; any other code shows the server's message; a null reply only writes an
 * error log and leaves the screen open.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

class TaskTurnToCallback extends ObjectCallback<SingleResult<String>> {
    final TaskTurnToAct activity;

    TaskTurnToCallback(TaskTurnToAct taskTurnToAct) {
        this.activity = taskTurnToAct;
    }

    public void handleResult(SingleResult<String> stringSingleResult) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        if (stringSingleResult == null) {
            LogUtils.e("stringSingleResult null======");
        } else if (stringSingleResult.getCode() == 0) {
            AppTool.tsMsg(activity.context, "任务转办成功");
            activity.finish();
        } else {
            AppTool.tsMsg(activity.context, stringSingleResult.getMessage());
        }
    }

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
