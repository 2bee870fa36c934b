/*
 * Handles the server reply to saving an edited log. Both the reply path and the network-error path
 * first re-enable back navigation and close the progress dialog. A code of 0 then shows a success
 * message, returns RESULT_OK and finishes the activity. Other outcomes only show a message.
 */
package com.jalrirex.pjadmin.ui.log;

import android.app.Activity;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

class LogEditSubmitCallback extends ObjectCallback<SingleResult<String>> {

    final LogEditActivity activity;

    LogEditSubmitCallback(LogEditActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SingleResult<String> t) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        // A null reply is reported as an edit failure. A non-zero code shows the server's own
        // message text instead.
        if (t == null) {
            AppTool.tsMsg(activity.context, "编辑失败");
        } else if (t.getCode() == 0) {
            AppTool.tsMsg(activity.context, "编辑成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            AppTool.tsMsg(activity.context, t.getMessage());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        AppTool.tsMsg(activity.context, "网络异常");
    }

    @Override
    public void onResponse(SingleResult<String> t) {
        handleResult(t);
    }

}
