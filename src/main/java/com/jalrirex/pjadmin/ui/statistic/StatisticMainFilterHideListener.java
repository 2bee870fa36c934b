/*
 * Click handler that hides StatisticMainActivity's time filter panel when it is visible and does
 * nothing otherwise.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

class StatisticMainFilterHideListener implements View.OnClickListener {
    final StatisticMainActivity activity;

    StatisticMainFilterHideListener(StatisticMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE) {
            activity.viewtimeFliter.setVisibility(View.GONE);
        }
    }
}
