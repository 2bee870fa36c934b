/*
 * Hides the ViewLogFliter panel on click by switching it to GONE, so it takes no layout space; a
 * click while it is already hidden changes nothing.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class LogFliterHideClickListener implements View.OnClickListener {
    final ViewLogFliter logFliter;

    LogFliterHideClickListener(ViewLogFliter logFliter) {
        this.logFliter = logFliter;
    }

    @Override
    public void onClick(View v) {
        if (logFliter.getVisibility() == View.VISIBLE) {
            logFliter.setVisibility(View.GONE);
        }
    }
}
