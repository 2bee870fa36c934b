package com.jalrirex.pjadmin.ui.patrol;

import android.view.View;

import com.jalrirex.pjadmin.model.LogListInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

/**
 * Handles the first-page response: the list is replaced, not appended.
 */
class PatrolListCallback extends ObjectCallback<ListResult<LogListInfo>> {
    final PatrolListActivity activity;

    PatrolListCallback(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.activity.dismissProgress();
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        // A failed first-page request shows the empty text only when no older items remain listed.
        this.activity.emptyText.setVisibility(this.activity.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(ListResult<LogListInfo> object) {
        handleLogList(object);
    }

    public void handleLogList(ListResult<LogListInfo> body) {
        this.activity.dismissProgress();
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        // Null body, nonzero code or no data turns load-more off. A good answer with no data
        // clears the list; after a failure existing items stay and are marked no-more.
        if (body == null || body.getCode() != 0 || !ObjTool.isNotNull(body.getData())) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
            if (body != null && body.getCode() == 0) {
                this.activity.adapter.clear();
            }
            if (this.activity.adapter.getItemCount() > 0) {
                this.activity.recyclerview.setNoMore(true);
                this.activity.emptyText.setVisibility(View.GONE);
                return;
            }
            this.activity.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.adapter.clear();
        this.activity.adapter.addLogs(body.getData());
        // A page shorter than the requested 15 is the last one.
        if (body.getData().size() < 15) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
        }
    }
}
