/*
 * Stores a picked start time on TaskReleaseAct and clears a previously chosen end time that no
 * longer comes after it.
 */
package com.jalrirex.pjadmin.ui.task;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.utils.AppUtil;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.Date;

// 任务开始时间 选择回调
class TaskReleaseStartTimeListener implements TimePickerView.OnTimeSelectListener {
    final TaskReleaseAct activity;

    TaskReleaseStartTimeListener(TaskReleaseAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(int index, Date date) {
        // Unlike the end picker, a conflict does not block the start: endDate is set equal to the
        // new start and its text is emptied, then the start is accepted. Example: with an end of
        // 10:00, a new start of 11:00 gives an endDate of 11:00 and a blank end field.
        if (ObjTool.isNotNull(activity.endDate) && activity.endDate.getTime() <= date.getTime()) {
            AppTool.tlMsg(activity.context, "请重新选择结束时间");
            activity.endDate = date;
            activity.endTime.setText("");
        }
        activity.startTimePicker.dismiss();
        activity.startDate = date;
        activity.startTime.setText(AppUtil.getTime(date));
    }
}
