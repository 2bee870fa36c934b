/*
 * Flips the time filter panel between visible and gone on each click. Any state other than
 * VISIBLE, including INVISIBLE, counts as hidden, so the click makes the panel visible.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

/**
 * Appeal Statistic Filter Show Button Click
 */
class AppealGerenFilterToggleListener implements View.OnClickListener {

    final StatisticAppealGerenActivity activity;

    AppealGerenFilterToggleListener(StatisticAppealGerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE)
            activity.viewtimeFliter.setVisibility(View.GONE);
        else
            activity.viewtimeFliter.setVisibility(View.VISIBLE);
    }
}
