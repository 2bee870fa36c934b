/*
 * Opens a detail page for the tapped row in a user's task statistic list. For the logged-in user's
 * own list, the full task page opens. For anyone else's, the statistic task detail page opens,
 * with the task and flow ids plus the activity's type and name.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalrirex.pjadmin.model.StatisticTaskDetailInfo;
import com.jalrirex.pjadmin.ui.task.TaskDetailAct;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.ocean.util.TranTool;

/**
 * List Item Click Listener
 */
class TaskGerenDetailItemClickListener implements AdapterView.OnItemClickListener {

    final StatisticTaskGerenDetailActivity activity;

    TaskGerenDetailItemClickListener(StatisticTaskGerenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps count only once the adapter exists and checkLogin passes; otherwise nothing
        // happens.
        if (activity.adapter != null && activity.checkLogin()) {
            Bundle bundle = new Bundle();
            StatisticTaskDetailInfo info = activity.adapter.getDetail(position);

            // user themselves, redirect to full page.
            if (UserUtil.getInstance().getUserId().equals(activity.userId)) {
                // task_id and base_task_id, the latter taken from the task flow id, are the keys
                // both target pages receive.
                bundle.putString("task_id", info.getTaskId());
                bundle.putString("base_task_id", info.getTaskFlowId());
                TranTool.toAct(activity.context, TaskDetailAct.class, bundle);
            } else { // redirect to simple detail page
                bundle.putString("task_id", info.getTaskId());
                bundle.putString("base_task_id", info.getTaskFlowId());
                // Only the statistic page gets type and name, passed on from this activity.
                bundle.putString("type", activity.type);
                bundle.putString("name", activity.name);
                TranTool.toAct(activity.context, StatisticTaskDetailActivity.class, bundle);
            }
        }
    }
}
