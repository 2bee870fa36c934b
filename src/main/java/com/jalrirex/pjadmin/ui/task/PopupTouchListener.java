/*
 * On any touch of the view it is attached to, closes the activity's ordering popup if one exists
 * and is showing.
 */
package com.jalrirex.pjadmin.ui.task;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final TaskAct activity;

    PopupTouchListener(TaskAct taskAct) {
        this.activity = taskAct;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.orderPopup != null && activity.orderPopup.isShowing()) {
            activity.orderPopup.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
