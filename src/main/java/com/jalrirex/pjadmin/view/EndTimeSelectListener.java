/*
 * Applies a chosen end time to ViewTimeFliter in whole seconds, closing the end picker only when
 * it is accepted.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class EndTimeSelectListener implements TimePickerView.OnTimeSelectListener {

    final ViewTimeFliter timeFilter;

    EndTimeSelectListener(ViewTimeFliter viewTimeFliter) {
        timeFilter = viewTimeFliter;
    }

    @Override
    public void onTimeSelect(int mins, Date date) {

        long beginTime = timeFilter.beginTime;

        // An end at or before a set start (beginTime > 0) is rejected: end is reset to 0 and the
        // picker stays open, e.g. start 500 and end 500.
        if (beginTime >= date.getTime() / 1000 && beginTime > 0) {
            AppTool.tlMsg(timeFilter.mContext, "结束时间必须大于开始时间");
            timeFilter.setEndTime(0);
        } else {
            timeFilter.setEndTime(date.getTime() / 1000);
            timeFilter.endTimePickerView.dismiss();
        }
    }
}
