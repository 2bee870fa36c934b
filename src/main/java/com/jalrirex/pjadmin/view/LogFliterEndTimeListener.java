/*
 * Handles an end-time pick for ViewLogFliter, accepting it only when it is strictly after a set
 * begin time.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class LogFliterEndTimeListener implements TimePickerView.OnTimeSelectListener {
    final ViewLogFliter logFliter;

    LogFliterEndTimeListener(ViewLogFliter logFliter) {
        this.logFliter = logFliter;
    }

    @Override
    public void onTimeSelect(int index, Date date) {
        long beginTime = logFliter.beginTime;
        // Equal times are rejected too: with begin 1000 and a picked end of 1000, the end is
        // cleared and the picker stays open for another try.
        if (beginTime >= date.getTime() / 1000 && beginTime > 0) {
            AppTool.tlMsg(logFliter.mContext, "结束时间必须大于开始时间");
            logFliter.setEndTime(0);
        } else {
            logFliter.setEndTime(date.getTime() / 1000);
            logFliter.endTimePickerView.dismiss();
        }
    }
}
