package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

/**
 * Back Button Click: hides the time filter if shown, otherwise closes the page
 */
class AppealGerenBackClickListener implements View.OnClickListener {

    final StatisticAppealGerenActivity activity;

    AppealGerenBackClickListener(StatisticAppealGerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A visible time filter is closed first, so leaving the page then takes a second back
        // press.
        if (activity.viewtimeFliter.getVisibility() == View.VISIBLE)
            activity.viewtimeFliter.setVisibility(View.GONE);
        else
            activity.finish();
    }
}
