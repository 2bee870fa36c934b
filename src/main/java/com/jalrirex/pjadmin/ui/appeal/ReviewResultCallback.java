/*
 * Handles the approve or audit reply for ApealReviewAct. Every reply and error clears
 * disableBackPress and dismisses the progress dialog, so submit works again afterwards.
 */
package com.jalrirex.pjadmin.ui.appeal;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class ReviewResultCallback extends ObjectCallback<SingleResult<String>> {

    final ApealReviewAct activity;

    ReviewResultCallback(ApealReviewAct reviewAct) {
        activity = reviewAct;
    }

    @Override
    public void onResponse(SingleResult<String> myResponse) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        if(myResponse!=null){
            // On code 0 the keyboard is hidden through the main view and the screen finishes. The
            // server message is then shown as a long toast for success and failure alike.
            if(myResponse.getCode() == 0){
                DPUtil.hideInput(activity.context, activity.main);
                activity.finish();
            }
            AppTool.tlMsg(activity.context, myResponse.getMessage());
        }
    }

    @Override
    public void onError(Call arg0, Exception arg1) {
        activity.disableBackPress = false;
        activity.dismissProgress();
        AppTool.tlMsg(activity.context, "网络异常");
    }
}
