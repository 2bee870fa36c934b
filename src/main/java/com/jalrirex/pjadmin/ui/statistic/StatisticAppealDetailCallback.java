/*
 * Receives the appeal-detail response for a StatisticAppealDetailActivity and updates that
 * activity directly. A result with code 0 and non-null data is stored in the activity's
 * appealDetail field and then bound with bindData. Any other result, and any network error, shows
 * the activity's emptyText instead.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

class StatisticAppealDetailCallback extends ObjectCallback<SingleResult<StatisticAppealDetailInfo>> {

    final StatisticAppealDetailActivity activity;

    StatisticAppealDetailCallback(StatisticAppealDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResult(SingleResult<StatisticAppealDetailInfo> singleResult) {
        activity.dismissProgress();
        // Code 0 alone is not enough: a result with code 0 but no data still takes the empty
        // branch.
        if (singleResult == null || singleResult.getCode() != 0 || singleResult.getData() == null) {
            activity.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        activity.emptyText.setVisibility(View.GONE);
        activity.appealDetail = singleResult.getData();
        activity.bindData();
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        activity.dismissProgress();
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(SingleResult<StatisticAppealDetailInfo> o) {
        handleResult(o);
    }
}
