/*
 * Hides the time filter panel if it is visible. A click while it is hidden does nothing, since
 * this listener never shows it.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

/**
 * Task Statistic Filter Hide Button Click
 */
class TaskGerenFilterHideListener implements View.OnClickListener {

    final StatisticTaskGerenActivity activity;

    TaskGerenFilterHideListener(StatisticTaskGerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE)
            activity.viewtimeFliter.setVisibility(View.GONE);
    }
}
