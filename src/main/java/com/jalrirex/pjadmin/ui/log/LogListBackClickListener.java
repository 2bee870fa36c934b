/*
 * Handles the title bar's back image. An open filter view is hidden first, and only a tap made
 * while the filter is closed finishes LogListActivity.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

class LogListBackClickListener implements View.OnClickListener {

    final LogListActivity activity;

    LogListBackClickListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewLogFliter.getVisibility() == View.VISIBLE) {
            activity.viewLogFliter.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }

}
