/*
 * Long-click handler that does nothing but consume the event by returning true, so no click
 * follows.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class ApealInfoLongClickListener implements View.OnLongClickListener {

    final ViewApealInfo apealView;

    ApealInfoLongClickListener(ViewApealInfo taskInfoView) {

        apealView = taskInfoView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
