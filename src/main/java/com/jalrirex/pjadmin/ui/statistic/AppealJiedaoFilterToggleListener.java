/*
 * Click handler that flips StatisticAppealJiedaoActivity's time filter panel. VISIBLE becomes
 * GONE, and any other state, INVISIBLE included, becomes VISIBLE.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

class AppealJiedaoFilterToggleListener implements View.OnClickListener {
    final StatisticAppealJiedaoActivity activity;

    AppealJiedaoFilterToggleListener(StatisticAppealJiedaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE) {
            activity.viewtimeFliter.setVisibility(View.GONE);
        } else {
            activity.viewtimeFliter.setVisibility(View.VISIBLE);
        }
    }
}
