/*
 * Handles the response to ManagerPwdAct's request to send a verification code. The server message
 * is shown. On success the code button is disabled and the countdown started, and the countdown's
 * finish re-enables the button.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class SendCodeCallback extends ObjectCallback<SingleResult<String>> {


    final ManagerPwdAct activity;

    SendCodeCallback(ManagerPwdAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(SingleResult<String> response) {
        handleSendCodeResult(response);
    }

    public void handleSendCodeResult(SingleResult<String> response){
        // A null response or a network error is ignored, which leaves the button enabled for
        // another try.
        if(response == null){
            return;
        }
        AppTool.tsMsg(activity.context, response.getMessage());
        if(response.getCode() == 0){
            activity.yzmTv.setEnabled(false);
            activity.countDownTimer.start();
        }
    }
}
