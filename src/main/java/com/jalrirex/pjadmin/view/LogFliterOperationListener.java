/*
 * Routes the select view's four actions to ViewLogFliter: the two choose actions open pickers
 * preset to the stored times, while confirm and reset both notify the done listener, when one is
 * set, and then hide the panel.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;

class LogFliterOperationListener implements LogFliterSelectView.OperationListener {
    final ViewLogFliter logFliter;

    LogFliterOperationListener(ViewLogFliter logFliter) {
        this.logFliter = logFliter;
    }

    @Override
    public void onChooseBegin() {
        logFliter.chooseStartTime(logFliter.beginTime);
    }

    @Override
    public void onChooseEnd() {
        logFliter.chooseEndTime(logFliter.endTime);

    }

    @Override
    public void onConfirm() {
        if (logFliter.listener != null) {
            logFliter.listener.onDone();
        }
        logFliter.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        if (logFliter.listener != null) {
            logFliter.listener.onDone();
        }
        logFliter.setVisibility(View.GONE);
    }
}
