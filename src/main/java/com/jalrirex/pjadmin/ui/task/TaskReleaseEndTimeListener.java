/*
 * Checks an end time picked for a new task against the start time already chosen. Only if the end
 * is later does it store it on TaskReleaseAct, close the picker and show the formatted time.
 */
package com.jalrirex.pjadmin.ui.task;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.Date;

// 任务结束时间 选择回调
class TaskReleaseEndTimeListener implements TimePickerView.OnTimeSelectListener {
    final TaskReleaseAct activity;

    TaskReleaseEndTimeListener(TaskReleaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(int index, Date date) {
        // Equal times are rejected too. The picker stays open, endDate falls back to startDate and
        // the text is cleared. If no start has been chosen yet, any end is accepted.
        if (ObjTool.isNotNull(activity.startDate) && activity.startDate.getTime() >= date.getTime()) {
            AppTool.tlMsg(activity.context, "结束时间必须大于开始时间");
            activity.endDate = activity.startDate;
            activity.endTime.setText("");
            return;
        }

        activity.endTimePicker.dismiss();
        activity.endDate = date;
        activity.endTime.setText(AppUtil.getTime(date));
    }
}
