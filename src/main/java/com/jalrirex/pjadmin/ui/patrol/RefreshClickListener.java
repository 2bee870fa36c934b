/*
 * Handles taps on the title bar's right image. With the filter panel open, a tap only closes it.
 * Otherwise it shows a loading dialog and loads tags with errors reported, which opens the panel.
 */
package com.jalrirex.pjadmin.ui.patrol;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PatrolListActivity activity;

    RefreshClickListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.viewDynamicTagFliter.getVisibility() == View.VISIBLE) {
            this.activity.viewDynamicTagFliter.setVisibility(View.GONE);
            return;
        }
        this.activity.showLoadingDialog();
        this.activity.loadTags(true);
    }
}
