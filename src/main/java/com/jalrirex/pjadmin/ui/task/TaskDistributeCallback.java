/*
 * Handles the reply to distributing a task from TaskDistributeAct. Both paths first clear
 * disableBackPress and dismiss the progress dialog. A null result is only logged. Code 0 shows a
 * fixed success toast and closes the screen, and any other code shows the server's message.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

// 分发任务 回调
class TaskDistributeCallback extends ObjectCallback<SingleResult<String>> {
    final TaskDistributeAct activity;

    TaskDistributeCallback(TaskDistributeAct activity) {
        this.activity = activity;
    }


    public void handleResult(SingleResult<String> result) {
        activity.disableBackPress = false;
        activity.dismissProgress();

        if (result == null) {
            LogUtils.e("stringSingleResult null======");
        } else {
            if (result.getCode() == 0) {
                // The success toast is a fixed string, whereas failure shows the server message.
                AppTool.tsMsg(activity.context, "任务分发成功");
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
