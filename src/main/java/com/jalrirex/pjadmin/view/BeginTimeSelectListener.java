/*
 * Applies a chosen start time to ViewTimeFliter in whole seconds and closes the start picker.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class BeginTimeSelectListener implements TimePickerView.OnTimeSelectListener {

    final ViewTimeFliter timeFilter;

    BeginTimeSelectListener(ViewTimeFliter viewTimeFliter) {
        timeFilter = viewTimeFliter;
    }

    @Override
    public void onTimeSelect(int mins, Date date) {

        long endtime = timeFilter.endTime;

        // An end time at or before the new start is cleared, with 0 meaning unset; e.g. end 1000
        // and start 1000 resets end to 0 with a prompt.
        if (endtime <= date.getTime() / 1000 && endtime > 0) {
            AppTool.tlMsg(timeFilter.mContext, "请重新选择截止时间");
            timeFilter.setEndTime(0);
        }
        timeFilter.setBeginTime(date.getTime() / 1000);
        timeFilter.beginTimePickerView.dismiss();
    }
}
