/*
 * Receives the main statistics summary, stores it on the activity and asks the activity to display
 * it. Every outcome dismisses progress first. A null response, a nonzero code, null data or a
 * network error shows the empty text instead.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticMainInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

/**
 * Statistic Main Data Callback
 */
class StatisticMainInfoCallback extends ObjectCallback<SingleResult<StatisticMainInfo>> {

    final StatisticMainActivity activity;

    StatisticMainInfoCallback(StatisticMainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSingleLoaded(SingleResult<StatisticMainInfo> t) {
        activity.dismissProgress();

        if (t != null && t.getCode() == 0 && t.getData() != null) {
            activity.emptyText.setVisibility(View.GONE);
            // mainInfo is stored before showData is called, because showData takes no argument. On
            // failure the value from any earlier load is left unchanged.
            activity.mainInfo = t.getData();

            // show data
            activity.showData();
        } else
            activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(SingleResult<StatisticMainInfo> response) {
        onSingleLoaded(response);
    }
}
