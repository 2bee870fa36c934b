/*
 * Click handler that can only close StatisticAppealJiedaoActivity's time filter panel. When the
 * panel is not visible, the click does nothing.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

class AppealJiedaoFilterHideListener implements View.OnClickListener {
    final StatisticAppealJiedaoActivity activity;

    AppealJiedaoFilterHideListener(StatisticAppealJiedaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE) {
            activity.viewtimeFliter.setVisibility(View.GONE);
        }
    }
}
