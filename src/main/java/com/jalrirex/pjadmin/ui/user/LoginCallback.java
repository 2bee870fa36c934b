/*
 * Receives the login request's result for LoginAct. Both outcomes first let the user press back
 * again and close the progress dialog. On a non-null response the server message is shown. On
 * success the user is saved, the push alias and tips service are set up, and MainActivity is
 * opened in place of this screen.
 */
package com.jalrirex.pjadmin.ui.user;

import android.app.Activity;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.ui.MainActivity;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.TranTool;

import okhttp3.Call;

class LoginCallback extends ObjectCallback<SingleResult<UserInfo>> {

    final LoginAct activity;

    LoginCallback(LoginAct activity){
        this.activity = activity;
    }
    @Override
    public void onError(Call call, Exception e) {
        // Back press was blocked while the request ran, and it is released here so a failed call
        // does not lock the screen.
        activity.disableBackPress = false;
        activity.dismissProgress();
    }

    @Override
    public void onResponse(SingleResult<UserInfo> response) {
        handleLoginResult(response);
    }
    /**
     * 登录接口返回调用
     */
    public void handleLoginResult(SingleResult<UserInfo> resultObject) {
        activity.disableBackPress = false;
        activity.dismissProgress();

        SingleResult<UserInfo> loginInfoSingleResult = resultObject;
        //登录返回的用户信息
        if (loginInfoSingleResult == null) {
            LogUtils.e("--------->response==null");
        } else {

            // The message is shown for any code, so a failed login reaches the user only through
            // this line.
            AppTool.tsMsg(activity.context,loginInfoSingleResult.getMessage());
            // Code 0 is success. Only then is the user saved, the result set and the home hub
            // (MainActivity) opened.
            if (loginInfoSingleResult.getCode() == 0) {
                UserInfo user = loginInfoSingleResult.getData();
                UserUtil.getInstance().saveUser(user);

                activity.setResult(Activity.RESULT_OK);

                // Hides the keyboard opened for phoneEt before leaving the screen.
                DPUtil.hideInput(activity.context, activity.phoneEt);

                CustomApplication.setPushAlias();
                UserUtil.getInstance().startTipsServer();

                //跳转到首页
                TranTool.toAct(activity.context, MainActivity.class, true);
            }
        }
    }
}
