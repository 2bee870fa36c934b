/*
 * Closes the PopupWindowLogTime window when a touch is released above the top edge of its
 * pop_layout view, comparing the event's y with that view's top.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.view.MotionEvent;
import android.view.View;

import com.jalrirex.pjadmin.R;

class MenuTouchListener implements View.OnTouchListener {

    final PopupWindowLogTime time;

    MenuTouchListener(PopupWindowLogTime time) {

        this.time = time;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        View mMenuView = time.mMenuView.findViewById(R.id.pop_layout);
        int height = mMenuView.getTop();
        int y = (int) event.getY();
        // a touch released above the popup layout closes the window
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                time.dismiss();
            }
        }
        // Returning true consumes every touch event, wherever it lands, so nothing is passed on.
        return true;
    }
}
