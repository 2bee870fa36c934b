/*
 * Touch listener for ColumItemView that returns false, so each touch passes on to the view's
 * normal handling, such as clicks.
 */
package com.jalrirex.pjadmin.view;

import android.view.MotionEvent;
import android.view.View;

class ColumItemTouchListener implements View.OnTouchListener {

    final ColumItemView columItemView;

    ColumItemTouchListener(ColumItemView itemView) {
        columItemView = itemView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return  false;
    }
}
