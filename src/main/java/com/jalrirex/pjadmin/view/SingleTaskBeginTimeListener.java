/*
 * Handles a begin-time pick for the row at position in ViewSingleTask, storing the time in seconds
 * and closing the shared start picker.
 */
package com.jalrirex.pjadmin.view;

import com.bigkoo.pickerview.TimePickerView;
import com.ocean.util.AppTool;

import java.util.Date;

class SingleTaskBeginTimeListener implements TimePickerView.OnTimeSelectListener {

    final ViewSingleTask singleTaskView;

    SingleTaskBeginTimeListener(ViewSingleTask singleTaskView) {
        this.singleTaskView = singleTaskView;
    }

    @Override
    public void onTimeSelect(int position, Date date) {
        long endTime = singleTaskView.getEndTime(position);
        // When checkBeginTime rejects the time, nothing is stored and the picker stays open;
        // otherwise a set end at or before it is cleared first.
        if (singleTaskView.checkBeginTime((date.getTime() / 1000))) {
            if (endTime <= date.getTime() / 1000 && endTime > 0) {
                AppTool.tlMsg(singleTaskView.mContext, "请重新选择结束时间");
                singleTaskView.setEndTime(position, 0);
            }
            singleTaskView.setBeginTime(position, date.getTime() / 1000);
            singleTaskView.pvStartTime.dismiss();
        }
    }
}
