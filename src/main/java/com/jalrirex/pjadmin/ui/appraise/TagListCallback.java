/*
 * Receives the filter tag list for AppraiseListActivity, stores it on the activity and saves it
 * off the UI thread through ConditionSaveTask. The showMessage flag controls what the user sees:
 * when it is set, the tags are shown as filters and failures produce a toast; when it is clear,
 * the load runs silently.
 */
package com.jalrirex.pjadmin.ui.appraise;

import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class TagListCallback extends ObjectCallback<ListResult<TagEntity>> {
    final AppraiseListActivity activity;
    final boolean showMessage;

    TagListCallback(AppraiseListActivity activity, boolean showMessage) {
        this.activity = activity;
        this.showMessage = showMessage;
    }

    /**
     * On code 0 the data is stored unchecked, even if it is null, and then saved. A non-zero code
     * only shows the server message when showMessage is set. A null result does nothing beyond
     * dismissing the progress dialog.
     */
    public void onTagListLoaded(ListResult<TagEntity> listResult) {
        this.activity.dismissProgress();
        if (listResult != null) {
            if (listResult.getCode() == 0) {
                this.activity.tagEntities = listResult.getData();
                if (this.showMessage) {
                    this.activity.showFilterTags(this.activity.tagEntities);
                }
                new Thread(new ConditionSaveTask(this)).start();
                return;
            }
            if (this.showMessage) {
                AppTool.tlMsg(this.activity.context, listResult.getMessage());
            }
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // On error, the progress dialog is dismissed only when showMessage is set.
        if (this.showMessage) {
            this.activity.dismissProgress();
            AppTool.tlMsg(this.activity.getApplication(), "获取筛选条件失败");
        }
    }

    @Override
    public void onResponse(ListResult<TagEntity> object) {
        onTagListLoaded(object);
    }
}
