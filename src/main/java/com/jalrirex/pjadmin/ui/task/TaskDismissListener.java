/*
 * When the tag selection popup is dismissed, reads its selected tags and passes them to
 * TaskAct.onTagsChanged.
 */
package com.jalrirex.pjadmin.ui.task;

import android.widget.PopupWindow;

class TaskDismissListener implements PopupWindow.OnDismissListener {
    final TaskAct activity;

    TaskDismissListener(TaskAct taskAct) {
        this.activity = taskAct;
    }

    @Override
    public void onDismiss() {
        activity.onTagsChanged(activity.tagSelectPopup.getSelectTags());
    }
}
