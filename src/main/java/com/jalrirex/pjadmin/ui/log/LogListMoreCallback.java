/*
 * Handles the answer to a next-page request on the log list by appending rows to logAdapter. It
 * never clears the list and never touches the progress dialog. An error, a null body, a nonzero
 * code and empty data all end paging.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

import com.jalrirex.pjadmin.model.LogListInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class LogListMoreCallback extends ObjectCallback<ListResult<LogListInfo>> {
    final LogListActivity activity;

    LogListMoreCallback(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        // A network error stops both spinners and turns load-more off, but unlike a failed answer
        // it sets no no-more footer.
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        this.activity.recyclerview.setLoadingMoreEnabled(false);
    }

    @Override
    public void onResponse(ListResult<LogListInfo> object) {
        handleLogListMore(object);
    }

    public void handleLogListMore(ListResult<LogListInfo> body) {
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        // Rows already listed stay; only paging is stopped and marked no-more.
        if (body == null || body.getCode() != 0 || !ObjTool.isNotNull(body.getData())) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
            this.activity.recyclerview.setNoMore(true);
            return;
        }
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.logAdapter.addItems(body.getData());
        // A page shorter than 15 rows is taken as the last one: 9 rows are appended and paging
        // ends, while exactly 15 leaves load-more on for another request.
        if (body.getData().size() < 15) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
            this.activity.recyclerview.setNoMore(true);
        }
    }
}
