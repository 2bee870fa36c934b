/*
 * Receives the outcome of a mark-as-read request from UserMessageAct. Neither the error handler
 * nor the response handler acts, so the request's result changes no state and nothing on screen.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;

import okhttp3.Call;

class MessageReadCallback extends ObjectCallback<SingleResult<String>> {

    final UserMessageAct activity;

    MessageReadCallback(UserMessageAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(SingleResult<String> response) {
        handleMarkReadResult(response);
    }

    public void handleMarkReadResult(SingleResult<String> result){

    }
}
