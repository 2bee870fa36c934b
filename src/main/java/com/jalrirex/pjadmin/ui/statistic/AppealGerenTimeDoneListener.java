/*
 * Applies the range picked in the time filter: it copies the begin and end into the activity,
 * updates the shown range, then reloads the data.
 */
package com.jalrirex.pjadmin.ui.statistic;

import com.jalrirex.pjadmin.view.ViewTimeFliter;

/**
 * Time Config Set Listener
 */
class AppealGerenTimeDoneListener implements ViewTimeFliter.DoneListener {

    final StatisticAppealGerenActivity activity;

    AppealGerenTimeDoneListener(StatisticAppealGerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // Both fields must be set before loadData so the reload uses the new range.
        activity.startTime = activity.viewtimeFliter.getBeginTime();
        activity.endTime = activity.viewtimeFliter.getEndTime();
        activity.showSplitTime();

        // reload data
        activity.loadData();
    }
}
