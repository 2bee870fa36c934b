/*
 * Forwards every click on its view to TaskAct.toggleOrderPopup; the listener holds no state of its
 * own.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.View;

class TaskActClickListener implements View.OnClickListener {
    final TaskAct activity;

    TaskActClickListener(TaskAct taskAct) {
        this.activity = taskAct;
    }

    @Override
    public void onClick(View v) {
        activity.toggleOrderPopup();
    }
}
