/*
 * Consumes every long click on its view by returning true, so Android treats the event as handled.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class TaskInfoLongClickListener implements View.OnLongClickListener {
    final ViewTaskInfo taskInfoView;

    TaskInfoLongClickListener(ViewTaskInfo taskInfoView) {
        this.taskInfoView = taskInfoView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
