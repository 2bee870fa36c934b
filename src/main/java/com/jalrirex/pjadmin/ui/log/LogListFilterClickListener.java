/*
 * Toggles the filter view from the title bar's right image. An open view is hidden. Otherwise a
 * loading dialog appears and loadLogs(true) fetches the conditions, showing cached tags at once
 * when there are any.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

class LogListFilterClickListener implements View.OnClickListener {

    final LogListActivity activity;

    LogListFilterClickListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewLogFliter.getVisibility() == View.VISIBLE) {
            activity.viewLogFliter.setVisibility(View.GONE);
        } else {
            activity.showLoadingDialog();
            activity.loadLogs(true);
        }
    }

}
