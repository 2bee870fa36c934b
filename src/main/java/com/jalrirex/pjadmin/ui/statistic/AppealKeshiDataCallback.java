/*
 * Handles the statistics list result for StatisticAppealKeshiActivity. Both paths dismiss the
 * progress indicator, and an error always shows the empty text.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticDataListInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

class AppealKeshiDataCallback extends ObjectCallback<SingleResult<StatisticDataListInfo>> {
    final StatisticAppealKeshiActivity activity;

    AppealKeshiDataCallback(StatisticAppealKeshiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    public void handleResult(SingleResult<StatisticDataListInfo> result) {
        activity.dismissProgress();
        // Only a non-null result with code 0 and non-null data hides the empty text, replaces the
        // activity's data and refreshes the list. For example, code 0 with null data still shows
        // the empty text.
        if (result != null && result.getCode() == 0 && result.getData() != null) {
            activity.emptyText.setVisibility(View.GONE);
            activity.data = result.getData();
            activity.refreshList();
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(SingleResult<StatisticDataListInfo> response) {
        handleResult(response);
    }
}
