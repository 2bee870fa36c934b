/*
 * Back-button handler for StatisticMainActivity. It closes the time filter panel if it is visible
 * and otherwise finishes the activity, so the first press on an open panel never leaves the
 * screen.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

class StatisticMainBackListener implements View.OnClickListener {
    final StatisticMainActivity activity;

    StatisticMainBackListener(StatisticMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE) {
            activity.viewtimeFliter.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }
}
