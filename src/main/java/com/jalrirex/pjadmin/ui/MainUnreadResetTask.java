package com.jalrirex.pjadmin.ui;

import java.util.TimerTask;

/**
 * Resets MainActivity.backPressCount when the timer fires. This runs on the Timer's thread, not
 * the UI thread.
 */
class MainUnreadResetTask extends TimerTask {

    final MainActivity activity;

    MainUnreadResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressCount = 0;
    }
}
