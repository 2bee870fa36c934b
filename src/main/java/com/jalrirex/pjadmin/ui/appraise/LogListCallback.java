/*
 * Handles a paged log list response by appending rows to AppraiseListActivity's adapter, so
 * successive pages build up instead of replacing one another. A null, non-zero or empty response
 * turns off load-more and marks the list as having no more, without touching the rows already
 * shown or the empty text. Unlike AppraiseListCallback, this class never dismisses the progress
 * dialog.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.view.View;

import com.jalrirex.pjadmin.model.AppraiseInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class LogListCallback extends ObjectCallback<ListResult<AppraiseInfo>> {
    final AppraiseListActivity activity;

    LogListCallback(AppraiseListActivity activity) {
        this.activity = activity;
    }

    public void onLogListLoaded(ListResult<AppraiseInfo> listResult) {
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        if (listResult == null || listResult.getCode() != 0 || !ObjTool.isNotNull(listResult.getData())) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
            this.activity.recyclerview.setNoMore(true);
            return;
        }
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.appraiseAdapter.addAll(listResult.getData());
        // A short page means there is nothing more to load
        if (listResult.getData().size() < 15) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
            this.activity.recyclerview.setNoMore(true);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        // An error stops further load-more. It does not set the no-more state or change the empty
        // text.
        this.activity.recyclerview.setLoadingMoreEnabled(false);
    }

    @Override
    public void onResponse(ListResult<AppraiseInfo> object) {
        onLogListLoaded(object);
    }
}
