/*
 * Records the time range tapped in the time popup as the activity's selectedTime, then calls
 * showSelectedTime to display the new choice.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowLogTime;

class LogAddTimeClickListener implements PopupWindowLogTime.OnItemClickListener {

    final LogAddActivity activity;

    LogAddTimeClickListener(LogAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onitemClick(TimeRangeInfo info) {
        activity.selectedTime = info;
        activity.showSelectedTime();
    }

}
