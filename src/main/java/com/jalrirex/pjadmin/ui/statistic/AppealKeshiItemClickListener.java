/*
 * Opens the per-person appeal statistics when a row of the department table is tapped, passing the
 * owning activity's startTime and endTime with the row's id and name in a Bundle.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;

import com.jalrirex.pjadmin.model.StatisticDataListItemInfo;
import com.jalrirex.pjadmin.view.ViewStatisticListItem;
import com.ocean.util.TranTool;

class AppealKeshiItemClickListener implements ViewStatisticListItem.onItemClickListener {
    final StatisticAppealKeshiActivity activity;

    AppealKeshiItemClickListener(StatisticAppealKeshiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, StatisticDataListItemInfo data) {
        Bundle bundle = new Bundle();
        // The range is read at tap time, so the range the owning activity holds when the row is
        // tapped is the one passed on.
        bundle.putLong("startTime", activity.startTime);
        bundle.putLong("endTime", activity.endTime);
        // The row's id travels under the key "userId", next to its display name.
        bundle.putString("userId", data.getId());
        bundle.putString("name", data.getName());
        TranTool.toAct(activity.context, StatisticAppealGerenActivity.class, bundle);
        // Logs only the tapped position.
        com.ocean.util.LogUtils.e("click: " + position);
    }
}
