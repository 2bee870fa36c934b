/*
 * When the ordering popup is dismissed, clears the selected state of the activity's order icon so
 * it no longer looks active.
 */
package com.jalrirex.pjadmin.ui.task;

import android.widget.PopupWindow;

class OrderDismissListener implements PopupWindow.OnDismissListener {
    final TaskAct activity;

    OrderDismissListener(TaskAct taskAct) {
        this.activity = taskAct;
    }

    @Override
    public void onDismiss() {
        activity.ivOrder.setSelected(false);
    }
}
