/*
 * When the filter view reports done, copies its chosen window into the activity, redraws the chips
 * and reloads from page 1 with load-more re-enabled.
 */
package com.jalrirex.pjadmin.ui.log;

import com.jalrirex.pjadmin.view.ViewLogFliter;

class LogListFilterDoneListener implements ViewLogFliter.DoneListener {

    final LogListActivity activity;

    LogListFilterDoneListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // The times are copied first because showFilterTags and refreshLogs both read beginTime
        // and endTime.
        activity.beginTime = activity.viewLogFliter.getBeginTime();
        activity.endTime = activity.viewLogFliter.getEndTime();
        activity.showFilterTags(activity.viewLogFliter.getSelectTags());
        activity.pageIndex = 1;
        activity.recyclerview.setLoadingMoreEnabled(true);
        activity.refreshLogs();
    }

}
