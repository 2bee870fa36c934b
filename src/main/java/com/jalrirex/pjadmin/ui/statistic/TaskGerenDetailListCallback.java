/*
 * Fills the user's task detail list from a network response and switches the empty-state text.
 * onResponse forwards to onListLoaded, and both paths dismiss progress first. Rows are swapped in
 * only when the code is 0 and ObjTool.isNotNull accepts the data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticTaskDetailInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

/**
 * Statistic Task User Detail List Callback
 */
class TaskGerenDetailListCallback extends ObjectCallback<ListResult<StatisticTaskDetailInfo>> {

    final StatisticTaskGerenDetailActivity activity;

    TaskGerenDetailListCallback(StatisticTaskGerenDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onListLoaded(ListResult<StatisticTaskDetailInfo> t) {
        activity.dismissProgress();

        if (t != null && t.getCode() == 0 && ObjTool.isNotNull(t.getData())) {
            activity.emptyText.setVisibility(View.GONE);
            // Clearing first makes a reload replace the rows instead of adding to them. A failed
            // load leaves the old rows in place beside the visible empty text.
            activity.adapter.clear();
            activity.adapter.addItems(t.getData());
        } else
            activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(ListResult<StatisticTaskDetailInfo> response) {
        onListLoaded(response);
    }
}
