/*
 * Receives the list of selectable time ranges for a new log. A code-0 reply whose data passes
 * ObjTool.isNotNull is stored in the activity's timeRanges, and then the time popup is opened. A
 * null reply, a non-zero code or rejected data shows a failure message instead. Network errors
 * only close the progress dialog and report the error.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class LogAddTimeCallback extends ObjectCallback<ListResult<TimeRangeInfo>> {

    final LogAddActivity activity;

    LogAddTimeCallback(LogAddActivity activity) {
        this.activity = activity;
    }

    public void handleResult(ListResult<TimeRangeInfo> t) {
        activity.dismissProgress();
        if (t != null && t.getCode() == 0 && ObjTool.isNotNull(t.getData())) {
            activity.timeRanges = t.getData();
            activity.showTimePopup();
        } else {
            AppTool.tsMsg(activity.context, "获取数据失败");
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        AppTool.tsMsg(activity.context, "网络异常");
    }

    @Override
    public void onResponse(ListResult<TimeRangeInfo> t) {
        handleResult(t);
    }

}
