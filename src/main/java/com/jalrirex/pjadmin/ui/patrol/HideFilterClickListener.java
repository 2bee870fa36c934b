/*
 * Hides the patrol filter panel when the top layout is tapped; a tap with the panel already hidden
 * changes nothing.
 */
package com.jalrirex.pjadmin.ui.patrol;

import android.view.View;

class HideFilterClickListener implements View.OnClickListener {
    final PatrolListActivity activity;

    HideFilterClickListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.viewDynamicTagFliter.getVisibility() == View.VISIBLE) {
            this.activity.viewDynamicTagFliter.setVisibility(View.GONE);
        }
    }
}
