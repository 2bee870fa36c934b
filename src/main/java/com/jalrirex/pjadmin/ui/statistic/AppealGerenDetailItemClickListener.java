/*
 * Opens a detail page for the tapped row in a user's appeal statistic list. If that list belongs
 * to the logged-in user, the full appeal page opens. Otherwise the statistic appeal detail page
 * opens, with the same ids plus the activity's type and name.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.jalrirex.pjadmin.ui.appeal.ApealDetailAct;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.ocean.util.TranTool;

/**
 * List Item Click Listener
 */
class AppealGerenDetailItemClickListener implements AdapterView.OnItemClickListener {

    final StatisticAppealGerenDetailActivity activity;

    AppealGerenDetailItemClickListener(StatisticAppealGerenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing until the adapter exists, and only count once checkLogin returns true,
        // so a logged-out session never navigates.
        if (activity.adapter != null && activity.checkLogin()) {
            Bundle bundle = new Bundle();
            // The tap position indexes straight into the adapter's rows.
            StatisticAppealDetailInfo info = activity.adapter.getDetail(position);

            // user themselves, redirect to full page.
            if (UserUtil.getInstance().getUserId().equals(activity.userId)) {
                // The comparison is on the stored userId string: an id equal to the current user's
                // selects the full page, and any other value, including null, selects the
                // statistic page.
                bundle.putString("appeal_id", info.getAppealId());
                bundle.putString("base_task_id", info.getAppealFlowId());
                TranTool.toAct(activity.context, ApealDetailAct.class, bundle);
            } else { // redirect to simple detail page
                bundle.putString("appeal_id", info.getAppealId());
                bundle.putString("base_task_id", info.getAppealFlowId());
                // Both branches send appeal_id and base_task_id, the latter taken from the appeal
                // flow id. Only this branch also passes the activity's type and name on.
                bundle.putString("type", activity.type);
                bundle.putString("name", activity.name);
                TranTool.toAct(activity.context, StatisticAppealDetailActivity.class, bundle);
            }
        }
    }
}
