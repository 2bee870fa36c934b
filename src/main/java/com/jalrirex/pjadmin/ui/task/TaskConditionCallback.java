/*
 * Receives a list of tag entities and, when the reply code is 0, hands it to
 * SerializableUtil.saveTaskAddCondition with the activity's context; nothing on screen changes.
 */
package com.jalrirex.pjadmin.ui.task;

import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

class TaskConditionCallback extends ObjectCallback<ListResult<TagEntity>> {
    final TaskAct activity;

    TaskConditionCallback(TaskAct taskAct) {
        this.activity = taskAct;
    }

    /**
     * A null reply or a nonzero code saves nothing, and network errors are ignored, so any
     * conditions saved earlier are left as they were.
     */
    public void handleConditions(ListResult<TagEntity> tagEntityResult) {
        if (tagEntityResult != null) {
            if (tagEntityResult.getCode() == 0) {
                SerializableUtil.saveTaskAddCondition(activity.context, tagEntityResult.getData());
            }
        }
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
    }

    @Override
    public void onResponse(ListResult<TagEntity> response) {
        handleConditions(response);
    }
}
