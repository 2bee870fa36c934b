package com.jalrirex.pjadmin.ui.patrol;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PatrolListActivity activity;

    BackClickListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The first press closes an open filter, and the next one finishes the screen.
        if (this.activity.viewDynamicTagFliter.getVisibility() == View.VISIBLE) {
            this.activity.viewDynamicTagFliter.setVisibility(View.GONE);
        } else {
            this.activity.finish();
        }
    }
}
