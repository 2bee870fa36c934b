/*
 * Opens StatisticTaskKeshiActivity for a tapped statistic list item. It passes the current time
 * range and the item's id and name, so the next level shows the same period for that entry.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;

import com.jalrirex.pjadmin.model.StatisticDataListItemInfo;
import com.jalrirex.pjadmin.view.ViewStatisticListItem;
import com.ocean.util.LogUtils;
import com.ocean.util.TranTool;

/**
 * List Item Click Listener
 */
class TaskJiedaoItemClickListener implements ViewStatisticListItem.onItemClickListener {

    final StatisticTaskJiedaoActivity activity;

    TaskJiedaoItemClickListener(StatisticTaskJiedaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, StatisticDataListItemInfo itemInfo) {
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", activity.startTime);
        bundle.putLong("endTime", activity.endTime);
        // The item's id is sent under departmentId, the key the next page receives.
        bundle.putString("departmentId", itemInfo.getId());
        bundle.putString("name", itemInfo.getName());
        TranTool.toAct(activity.context, StatisticTaskKeshiActivity.class, bundle);

        // The position is only logged; which page opens and what it receives depend on itemInfo
        // and the activity's range alone.
        LogUtils.e("click: " + position);
    }
}
