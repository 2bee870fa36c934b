/*
 * Click handler that hides StatisticAppealKeshiActivity's time filter panel when it is visible. It
 * never opens the panel.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

class AppealKeshiFilterHideListener implements View.OnClickListener {
    final StatisticAppealKeshiActivity activity;

    AppealKeshiFilterHideListener(StatisticAppealKeshiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE) {
            activity.viewtimeFliter.setVisibility(View.GONE);
        }
    }
}
