/*
 * Records the chosen task type on TaskReleaseAct. The type_total option sets taskType "1" and
 * checks and shows selectView. The type_dept option sets "2" and unchecks and hides it.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;
import android.widget.RadioGroup;

import com.jalrirex.pjadmin.R;

// 任务类型 单选框被选中 回调
class TaskReleaseCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TaskReleaseAct activity;

    TaskReleaseCheckedListener(TaskReleaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.type_total == checkedId) {
            activity.taskType = "1";
            activity.selectView.setCheck(true);
            activity.selectView.setVisibility(View.VISIBLE);
        } else if (R.id.type_dept == checkedId) {
            // "2" is the value TaskReleaseCallback tests to attach the user's own department to
            // the distribution screen.
            activity.taskType = "2";
            activity.selectView.setCheck(false);
            activity.selectView.setVisibility(View.GONE);
        }
    }
}
