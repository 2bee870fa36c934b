/*
 * Hides the time filter panel when it is visible and otherwise does nothing; unlike the toggle
 * listener it never shows the panel, so repeated clicks change nothing.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

/**
 * Appeal Statistic Filter Hide Button Click
 */
class AppealGerenFilterHideListener implements View.OnClickListener {

    final StatisticAppealGerenActivity activity;

    AppealGerenFilterHideListener(StatisticAppealGerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE)
            activity.viewtimeFliter.setVisibility(View.GONE);
    }
}
