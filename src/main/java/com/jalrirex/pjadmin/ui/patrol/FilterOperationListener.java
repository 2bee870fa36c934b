/*
 * Reacts to the patrol filter panel. On done it copies the chosen range into the activity, redraws
 * the chip row, resets to page 1 and reloads. On remove it only redraws the chips.
 */
package com.jalrirex.pjadmin.ui.patrol;

import com.jalrirex.pjadmin.view.ViewDynamicTagFliter;

class FilterOperationListener implements ViewDynamicTagFliter.OperationListener {
    final PatrolListActivity activity;

    FilterOperationListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        this.activity.beginTime = this.activity.viewDynamicTagFliter.getBeginTime();
        this.activity.endTime = this.activity.viewDynamicTagFliter.getEndTime();
        this.activity.showSelectedTags(this.activity.viewDynamicTagFliter.getSelectTags());
        this.activity.pageIndex = 1;
        // Earlier short or failed pages turn load-more off, so a new filter must turn it back on.
        this.activity.recyclerview.setLoadingMoreEnabled(true);
        this.activity.refreshList();
    }

    @Override
    public void onRemove() {
        this.activity.showSelectedTags(this.activity.viewDynamicTagFliter.getSelectTags());
    }
}
