package com.jalrirex.pjadmin.ui.patrol;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PatrolListActivity activity;

    BackClickListener(PatrolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is VISIBLE: the first press closes the filter, and the next one finishes the screen.
        if (this.activity.viewDynamicTagFliter.getVisibility() == 0) {
            this.activity.viewDynamicTagFliter.setVisibility(8);
        } else {
            this.activity.finish();
        }
    }
}
