/*
 * Receives the tag list used for filtering tasks. Any reply clears the activity's active flag and
 * dismisses progress; on code 0 the tags are stored in TaskAct.tagEntities and, if showToast was
 * set, shown in the tag popup. showToast therefore separates a load that shows the popup and error
 * messages from one that only refreshes tagEntities silently.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

class TaskTagsCallback extends ObjectCallback<ListResult<TagEntity>> {
    final TaskAct activity;
    /**
     * Fixed per request; true makes both results and failures visible to the user.
     */
    final boolean showToast;

    TaskTagsCallback(TaskAct taskAct, boolean showToast) {
        this.activity = taskAct;
        this.showToast = showToast;
    }

    public void handleTags(ListResult<TagEntity> tagEntityResult) {
        activity.active = false;
        activity.dismissProgress();
        // A null reply has already cleared active and the progress dialog, but updates nothing
        // else.
        if (tagEntityResult != null) {
            if (tagEntityResult.getCode() == 0) {
                activity.tagEntities = tagEntityResult.getData();
                if (showToast) {
                    activity.showTagPopup(activity.tagEntities);
                }
            } else {
                if (showToast) {
                    AppTool.tlMsg(activity.getApplication(), tagEntityResult.getMessage());
                }
            }
        }
    }

    /**
     * On a network error the progress dialog is dismissed only when showToast is true, while
     * active is cleared in either case.
     */
    @Override
    public void onError(okhttp3.Call request, Exception e) {
        activity.active = false;
        if (showToast) {
            activity.dismissProgress();
            AppTool.tlMsg(activity.getApplication(), "获取筛选条件失败");
        }
    }

    @Override
    public void onResponse(ListResult<TagEntity> response) {
        handleTags(response);
    }
}
