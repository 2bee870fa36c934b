/*
 * Switches TaskDealAct between its agree and disagree layouts when the radio selection changes.
 * Agree shows viewSingleTask and hides disagreeLinearLayout, and disagree does the reverse.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.RadioGroup;

import com.jalrirex.pjadmin.R;

// 处理 单选框被选中 回调
class TaskDealCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TaskDealAct activity;

    TaskDealCheckedListener(TaskDealAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.agree == checkedId) {
            activity.viewSingleTask.setVisibility(View.VISIBLE);
            activity.disagreeLinearLayout.setVisibility(View.GONE);
        } else if (R.id.disagree == checkedId) {
            activity.viewSingleTask.setVisibility(View.GONE);
            activity.disagreeLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
