/*
 * Applies the log-detail response to LogDetailActivity. The reply path and the error path both
 * clear firstLoad and close the progress dialog. Failure then shows the empty placeholder with a
 * message. Success stores the detail in logDetailInfo, hides the placeholder and calls bindData.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

import com.jalrirex.pjadmin.model.LogDetailInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

class LogDetailCallback extends ObjectCallback<SingleResult<LogDetailInfo>> {

    final LogDetailActivity activity;

    LogDetailCallback(LogDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SingleResult<LogDetailInfo> t) {
        activity.firstLoad = false;
        activity.dismissProgress();
        // A null reply, a non-zero code or null data all count as failure. In that case the
        // previously stored logDetailInfo is left untouched.
        if (t == null || t.getCode() != 0 || t.getData() == null) {
            activity.emptyText.setVisibility(View.VISIBLE);
            AppTool.tsMsg(activity.context, "获取数据失败");
        } else {
            activity.emptyText.setVisibility(View.GONE);
            activity.logDetailInfo = t.getData();
            activity.bindData();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.firstLoad = false;
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
        AppTool.tsMsg(activity.context, "网络异常");
    }

    @Override
    public void onResponse(SingleResult<LogDetailInfo> t) {
        handleResult(t);
    }

}
