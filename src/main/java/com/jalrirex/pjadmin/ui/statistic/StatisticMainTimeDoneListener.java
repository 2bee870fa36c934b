/*
 * When the time filter is confirmed, copies its begin and end times into StatisticMainActivity,
 * then calls showTimeRange and loadData in that order.
 */
package com.jalrirex.pjadmin.ui.statistic;

import com.jalrirex.pjadmin.view.ViewTimeFliter;

class StatisticMainTimeDoneListener implements ViewTimeFliter.DoneListener {
    final StatisticMainActivity activity;

    StatisticMainTimeDoneListener(StatisticMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.startTime = activity.viewtimeFliter.getBeginTime();
        activity.endTime = activity.viewtimeFliter.getEndTime();
        activity.showTimeRange();
        activity.loadData();
    }
}
