/*
 * Receives a statistic data list, keeps it as the activity's data and calls the activity to draw
 * it. Every path dismisses progress first. A null response, a nonzero code, null data or a network
 * error shows the empty text instead of new data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticDataListInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

/**
 * Statistic Data Callback
 */
class TaskKeshiDataCallback extends ObjectCallback<SingleResult<StatisticDataListInfo>> {

    final StatisticTaskKeshiActivity activity;

    TaskKeshiDataCallback(StatisticTaskKeshiActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSingleLoaded(SingleResult<StatisticDataListInfo> t) {
        activity.dismissProgress();

        if (t != null && t.getCode() == 0 && t.getData() != null) {
            activity.emptyText.setVisibility(View.GONE);
            // data is stored before showData runs, since showData is given no argument. A failed
            // load keeps the previous data.
            activity.data = t.getData();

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
    public void onResponse(SingleResult<StatisticDataListInfo> response) {
        onSingleLoaded(response);
    }
}
