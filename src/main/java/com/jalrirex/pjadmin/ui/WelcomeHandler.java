package com.jalrirex.pjadmin.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages on the looper of the thread that created it. Message 1000 matches
 * WelcomeActivity.startMsgWhat and leaves the splash.
 */
class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                activity.goToNextPage();
                break;
            default:
                break;
        }
    }
}
