/*
 * Receives the task status list: on code 0 it stores the list on TaskAct, saves it with
 * SerializableUtil and then calls initColumns; a nonzero code shows the server's message and a
 * network error shows a fixed notice.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

class TaskStatusCallback extends ObjectCallback<ListResult<StatuBean>> {
    final TaskAct activity;

    TaskStatusCallback(TaskAct taskAct) {
        this.activity = taskAct;
    }

    /**
     * A null reply does nothing at all, not even a message.
     */
    public void handleStatuses(ListResult<StatuBean> statuBeenResult) {
        if (statuBeenResult != null) {
            if (statuBeenResult.getCode() == 0) {
                // The list is stored and saved before initColumns runs, so the columns are built
                // after the new statuses are in place.
                activity.statuList  = statuBeenResult.getData();
                SerializableUtil.saveTaskStatus(activity.context, activity.statuList);
                activity.initColumns();
            } else {
                AppTool.tlMsg(activity.getApplication(), statuBeenResult.getMessage());
            }
        }
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        AppTool.tlMsg(activity.getApplication(), "网络不给力");
    }

    @Override
    public void onResponse(ListResult<StatuBean> response) {
        handleStatuses(response);
    }
}
