/*
 * Opens the appeal detail list for one tapped statistic header row, passing on the selected user,
 * that row's type, the name and the current time range.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalrirex.pjadmin.model.StatisticDataHeaderInfo;
import com.ocean.util.TranTool;

/**
 * List Item Click Listener
 */
class AppealGerenItemClickListener implements AdapterView.OnItemClickListener {

    final StatisticAppealGerenActivity activity;

    AppealGerenItemClickListener(StatisticAppealGerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no adapter there is no row to resolve, so the tap is dropped.
        if (activity.adapter == null) return;
        StatisticDataHeaderInfo info = activity.adapter.getHeader(position);

        Bundle bundle = new Bundle();
        bundle.putString("userId", activity.userId);
        bundle.putString("type", info.getType());
        bundle.putString("name", activity.name);
        // The current startTime and endTime go with the tap, so the detail list covers the same
        // period the filter showed.
        bundle.putLong("startTime", activity.startTime);
        bundle.putLong("endTime", activity.endTime);
        TranTool.toAct(activity.context, StatisticAppealGerenDetailActivity.class, bundle);
    }
}
