/*
 * Handles the server reply to publishing a new assessment for AppraiseAddActivity. Every reply or
 * network error first closes the progress dialog and then shows a toast. A code of 0 also ends the
 * screen with RESULT_OK. Any other code shows the server's message, and a null reply shows a fixed
 * failure text.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.app.Activity;

import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;

import okhttp3.Call;

class AppraiseAddCallback extends ObjectCallback<SingleResult<String>> {
    final AppraiseAddActivity activity;

    AppraiseAddCallback(AppraiseAddActivity a) {
        activity = a;
    }
    @Override
    public void onResponse(SingleResult<String> response) {
        handleResult(response);
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.dismissProgress();
        AppTool.tsMsg(activity.context,"网络异常");
    }

    public void handleResult(SingleResult<String> result) {
        activity.dismissProgress();
        if(result == null){
            AppTool.tsMsg(activity.context,"发布失败");
        }else if(result.getCode() == 0){
            AppTool.tsMsg(activity.context,"发布成功");
            // The result must be set before finish() so that AppraiseListActivity's
            // onActivityResult sees RESULT_OK for REQUEST_ADD_APPRAISE and reloads from page 1.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }else{
            AppTool.tsMsg(activity.context,result.getMessage());
        }
    }
}
