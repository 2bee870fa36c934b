/*
 * Applies the time filter's chosen range to StatisticAppealKeshiActivity. It copies begin and end
 * into the activity's fields before updating the range text and reloading data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import com.jalrirex.pjadmin.view.ViewTimeFliter;

class AppealKeshiTimeDoneListener implements ViewTimeFliter.DoneListener {
    final StatisticAppealKeshiActivity activity;

    AppealKeshiTimeDoneListener(StatisticAppealKeshiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.startTime = activity.viewtimeFliter.getBeginTime();
        activity.endTime = activity.viewtimeFliter.getEndTime();
        activity.updateTimeRangeText();
        activity.loadData();
    }
}
