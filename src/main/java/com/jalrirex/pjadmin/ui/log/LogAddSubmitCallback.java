/*
 * Handles the server reply to submitting a new log. Both the reply path and the network-error path
 * first re-enable back navigation and close the progress dialog. A code of 0 then shows a success
 * message, returns RESULT_OK and finishes the activity. A null reply or any other code only shows
 * a message.
 */
package com.jalrirex.pjadmin.ui.log;

import android.app.Activity;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

class LogAddSubmitCallback extends ObjectCallback<SingleResult<String>> {

    final LogAddActivity activity;

    LogAddSubmitCallback(LogAddActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SingleResult<String> t) {
        // Cleared before anything else so the user can leave the screen again, whichever branch
        // runs below.
        activity.disableBackPress = false;
        activity.dismissProgress();
        if (t == null) {
            AppTool.tsMsg(activity.context, "登记失败");
        } else if (t.getCode() == 0) {
            AppTool.tsMsg(activity.context, "登记成功");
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
