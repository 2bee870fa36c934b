/*
 * Receives the filter tag list for the log screen, stores it on the activity as selectedTags and
 * writes it out on a new background thread through SaveLogConditionTask. The showError flag
 * separates a user-driven load from a silent one. A user-driven load reports failures by toast and
 * pushes the tags into the filter view. A silent load ignores errors and only stores and saves the
 * tags.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class LogFilterCallback extends ObjectCallback<ListResult<TagEntity>> {
    final LogListActivity activity;
    final boolean showError;

    LogFilterCallback(LogListActivity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public void onError(Call call, Exception e) {
        if (this.showError) {
            this.activity.dismissProgress();
            AppTool.tlMsg(this.activity.getApplication(), "获取筛选条件失败");
        }
    }

    @Override
    public void onResponse(ListResult<TagEntity> object) {
        handleTagResult(object);
    }

    public void handleTagResult(ListResult<TagEntity> body) {
        this.activity.dismissProgress();
        // A null body only dismisses progress; nothing is stored or saved.
        if (body != null) {
            if (body.getCode() == 0) {
                this.activity.selectedTags = body.getData();
                if (this.showError) {
                    this.activity.setFilterData(this.activity.selectedTags);
                }
                // The task reads activity.selectedTags when it runs, not a copy taken here.
                new Thread(new SaveLogConditionTask(this)).start();
            } else if (this.showError) {
                AppTool.tlMsg(this.activity.context, body.getMessage());
            }
        }
    }
}
