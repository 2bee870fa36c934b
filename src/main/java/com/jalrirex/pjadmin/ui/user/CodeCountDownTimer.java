/*
 * Drives the countdown on ManagerPwdAct's verification-code button. Each tick shows the seconds
 * left, and finishing re-enables the button with its original text.
 */
package com.jalrirex.pjadmin.ui.user;

import android.os.CountDownTimer;

import com.jalrirex.pjadmin.R;

class CodeCountDownTimer extends CountDownTimer {

    final ManagerPwdAct activity;

    CodeCountDownTimer(ManagerPwdAct activity, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.yzmTv.setEnabled(true);
        activity.yzmTv.setText(activity.getResources().getString(R.string.yzm_huoqu));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms remaining shows as 59.
        activity.yzmTv.setText(activity.getResources().getString(R.string.yzm_daojishi,
                millisUntilFinished / 1000 + ""));
    }
}
