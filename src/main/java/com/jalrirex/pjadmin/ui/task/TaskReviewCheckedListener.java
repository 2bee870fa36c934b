/*
 * Toggles TaskReviewAct's layouts for the review choice, with the mapping opposite to
 * TaskDealCheckedListener. Agree shows agreeLinearLayout and hides viewSingleTask, and disagree
 * hides it and shows viewSingleTask.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.RadioGroup;

import com.jalrirex.pjadmin.R;

// 审核 单选框被选中 回调
class TaskReviewCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TaskReviewAct activity;

    TaskReviewCheckedListener(TaskReviewAct activity) {
        this.activity = activity;
    }

    /**
     * 选择通过还是拒绝 的回调
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.agree == checkedId) {
            activity.agreeLinearLayout.setVisibility(View.VISIBLE);
            activity.viewSingleTask.setVisibility(View.GONE);
        } else if (R.id.disagree == checkedId) {
            activity.agreeLinearLayout.setVisibility(View.GONE);
            activity.viewSingleTask.setVisibility(View.VISIBLE);

        }
    }
}
