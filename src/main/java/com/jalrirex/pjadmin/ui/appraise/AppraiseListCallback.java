/*
 * Handles the response to an appraise list request for AppraiseListActivity by replacing the
 * adapter's rows with the returned page. Both the success and error paths first dismiss the
 * progress dialog and end the recycler view's refresh and load-more states. Each path then decides
 * whether to show the empty text from what the adapter holds. The class reads and writes the
 * activity's recyclerview, appraiseAdapter and emptyText fields directly, so the activity must
 * have bound them before any request completes.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.view.View;

import com.jalrirex.pjadmin.model.AppraiseInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class AppraiseListCallback extends ObjectCallback<ListResult<AppraiseInfo>> {
    final AppraiseListActivity activity;

    AppraiseListCallback(AppraiseListActivity activity) {
        this.activity = activity;
    }

    /**
     * A code of 0 marks success. A null result, any other code, or null or empty data takes the
     * first branch. A good page replaces the list rather than appending to it: 15 rows leave
     * load-more on, while 14 turn it off.
     */
    public void onAppraiseLoaded(ListResult<AppraiseInfo> listResult) {
        this.activity.dismissProgress();
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        // A failed response keeps the rows already shown; a good one with no data clears them.
        // The empty text appears only when the adapter holds nothing.
        if (listResult == null || listResult.getCode() != 0 || !ObjTool.isNotNull(listResult.getData())) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
            if (listResult != null && listResult.getCode() == 0) {
                this.activity.appraiseAdapter.clear();
            }
            if (this.activity.appraiseAdapter.getItemCount() > 0) {
                this.activity.recyclerview.setNoMore(true);
                this.activity.emptyText.setVisibility(View.GONE);
                return;
            }
            this.activity.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.emptyText.setVisibility(View.GONE);
        this.activity.appraiseAdapter.clear();
        this.activity.appraiseAdapter.addAll(listResult.getData());
        // A short page means there is nothing more to load
        if (listResult.getData().size() < 15) {
            this.activity.recyclerview.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        this.activity.dismissProgress();
        this.activity.recyclerview.refreshComplete();
        this.activity.recyclerview.loadMoreComplete();
        // An error never clears the list. The empty text shows only when the adapter holds no
        // rows.
        this.activity.emptyText.setVisibility(this.activity.appraiseAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(ListResult<AppraiseInfo> object) {
        onAppraiseLoaded(object);
    }
}
