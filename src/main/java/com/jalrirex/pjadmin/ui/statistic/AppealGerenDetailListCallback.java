/*
 * Fills the user's appeal detail list from a network response and switches the empty-state text.
 * onResponse hands the result to onListLoaded, and both that path and onError dismiss the progress
 * indicator first. Rows are replaced only when the code is 0 and ObjTool.isNotNull accepts the
 * data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.ObjTool;

/**
 * Statistic Appeal User Detail List Callback
 */
class AppealGerenDetailListCallback extends ObjectCallback<ListResult<StatisticAppealDetailInfo>> {

    final StatisticAppealGerenDetailActivity activity;

    AppealGerenDetailListCallback(StatisticAppealGerenDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onListLoaded(ListResult<StatisticAppealDetailInfo> t) {
        activity.dismissProgress();

        if (t != null && t.getCode() == 0 && ObjTool.isNotNull(t.getData())) {
            activity.emptyText.setVisibility(View.GONE);
            // Clearing before adding makes each reload replace the rows rather than append to
            // them. On any failure the earlier rows are left in the adapter while the empty text
            // becomes visible.
            activity.adapter.clear();
            activity.adapter.addDetails(t.getData());
        } else
            activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(ListResult<StatisticAppealDetailInfo> response) {
        onListLoaded(response);
    }
}
