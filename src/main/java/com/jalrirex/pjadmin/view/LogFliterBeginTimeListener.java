/*
 * Handles a begin-time pick for ViewLogFliter, storing it in whole seconds and closing the begin
 * picker.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class LogFliterBeginTimeListener implements TimePickerView.OnTimeSelectListener {
    final ViewLogFliter logFliter;

    LogFliterBeginTimeListener(ViewLogFliter logFliter) {
        this.logFliter = logFliter;
    }

    @Override
    public void onTimeSelect(int index, Date date) {
        long endTime = logFliter.endTime;
        // A set end time (above 0) at or before the new begin is cleared with a prompt; the begin
        // is still accepted.
        if (endTime <= date.getTime() / 1000 && endTime > 0) {
            AppTool.tlMsg(logFliter.mContext, "请重新选择截止时间");
            logFliter.setEndTime(0);
        }
        logFliter.setBeginTime(date.getTime() / 1000);
        logFliter.beginTimePickerView.dismiss();
    }
}
