/*
 * Hides the filter view when the top bar is tapped while it is showing. When the filter is already
 * hidden, the tap does nothing.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

class LogListHideFilterClickListener implements View.OnClickListener {

    final LogListActivity activity;

    LogListHideFilterClickListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewLogFliter.getVisibility() == View.VISIBLE) {
            activity.viewLogFliter.setVisibility(View.GONE);
        }
    }

}
