/*
 * On a click, shows the activity's loading dialog first and then asks the activity to load tags
 * with the flag set to true.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;

class TaskFilterClickListener implements View.OnClickListener {
    final TaskAct activity;

    TaskFilterClickListener(TaskAct taskAct) {
        this.activity = taskAct;
    }

    @Override
    public void onClick(View v) {
        activity.showLoadingDialog();
        activity.loadTags(true);
    }
}
