/*
 * Handles an end-time pick for one row of ViewSingleTask, checking it twice before storing it in
 * seconds.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class SingleTaskEndTimeListener implements TimePickerView.OnTimeSelectListener {

    final ViewSingleTask singleTaskView;

    SingleTaskEndTimeListener(ViewSingleTask singleTaskView) {
        this.singleTaskView = singleTaskView;
    }

    @Override
    public void onTimeSelect(int position, Date date) {
        long beginTime = singleTaskView.getBeginTime(position);
        // checkEndTime must pass first; then the end must fall strictly after the row's begin when
        // one is set, or the row's end is cleared and the picker stays open.
        if (singleTaskView.checkEndTime(date.getTime() / 1000)) {
            if (beginTime >= date.getTime() / 1000 && beginTime > 0) {
                AppTool.tlMsg(singleTaskView.mContext, "结束时间必须大于开始时间");
                singleTaskView.setEndTime(position, 0);
            } else {
                singleTaskView.setEndTime(position, date.getTime() / 1000);
                singleTaskView.pvEndTime.dismiss();

            }
        }
    }
}
