/*
 * Receives the patrol filter tag list and caches it on the activity as dynamicTags; when showError
 * is set it also opens the filter panel with that list. Silent loads ignore failures. User-driven
 * loads dismiss progress on an error and toast either a fixed failure text or the server's
 * message.
 */
package com.jalrirex.pjadmin.ui.patrol;

import com.jalrirex.pjadmin.model.DynamicTagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class PatrolTagCallback extends ObjectCallback<ListResult<DynamicTagEntity>> {
    final PatrolListActivity activity;
    final boolean showError;

    PatrolTagCallback(PatrolListActivity activity, boolean showError) {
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
    public void onResponse(ListResult<DynamicTagEntity> object) {
        handleDynamicTags(object);
    }

    public void handleDynamicTags(ListResult<DynamicTagEntity> body) {
        // A null body only dismisses progress; nothing is cached or shown.
        this.activity.dismissProgress();
        if (body != null) {
            if (body.getCode() == 0) {
                // The cache is replaced even on silent loads, so a later loadTags(true) can open
                // the panel from it right away.
                this.activity.dynamicTags = body.getData();
                if (this.showError) {
                    this.activity.showDynamicTags(this.activity.dynamicTags);
                    return;
                }
                return;
            }
            if (this.showError) {
                AppTool.tlMsg(this.activity.context, body.getMessage());
            }
        }
    }
}
