/*
 * Applies the range picked in the time filter: it copies the begin and end into the activity,
 * refreshes the shown range, then reloads the data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import com.jalrirex.pjadmin.view.ViewTimeFliter;

/**
 * Time Config Set Listener
 */
class TaskJiedaoTimeDoneListener implements ViewTimeFliter.DoneListener {

    final StatisticTaskJiedaoActivity activity;

    TaskJiedaoTimeDoneListener(StatisticTaskJiedaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // startTime and endTime must be set before loadData so the new request uses them.
        activity.startTime = activity.viewtimeFliter.getBeginTime();
        activity.endTime = activity.viewtimeFliter.getEndTime();
        activity.showTimeRange();

        // reload data
        activity.loadData();
    }
}
