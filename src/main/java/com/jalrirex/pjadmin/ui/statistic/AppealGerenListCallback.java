/*
 * Loads the user's appeal statistic headers into the list adapter. It shows the empty text when
 * the request fails or brings back nothing usable. onResponse passes the result to onListLoaded,
 * and both that path and onError dismiss the progress indicator before touching the views.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

/**
 * Statistic Appeal User Data List Callback
 */
class AppealGerenListCallback extends ObjectCallback<ListResult<StatisticDataHeaderInfo>> {

    final StatisticAppealGerenActivity activity;

    AppealGerenListCallback(StatisticAppealGerenActivity activity) {
        super();
        this.activity = activity;
    }

    public void onListLoaded(ListResult<StatisticDataHeaderInfo> t) {
        activity.dismissProgress();

        // Unlike the detail callback, only null data is refused here. An empty list still clears
        // the rows and hides the empty text, which leaves a blank list with no message.
        if (t != null && t.getCode() == 0 && t.getData() != null) {
            activity.emptyText.setVisibility(View.GONE);
            activity.adapter.clear();
            activity.adapter.addHeaders(t.getData());
        } else
            activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(ListResult<StatisticDataHeaderInfo> response) {
        onListLoaded(response);
    }
}
