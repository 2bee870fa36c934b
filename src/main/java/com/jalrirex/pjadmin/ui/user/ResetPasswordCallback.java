/*
 * Handles the result of ManagerPwdAct's password reset or change. It first releases back press and
 * closes the progress dialog. On success it clears the stored user and appeal status, then either
 * closes the screen in forgot-password mode or sends the user back to a fresh login. On failure it
 * shows the server's message.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.TranTool;

import okhttp3.Call;

class ResetPasswordCallback extends ObjectCallback<SingleResult<String>> {

    final ManagerPwdAct activity;

    ResetPasswordCallback(ManagerPwdAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.disableBackPress = false;
        activity.dismissProgress();
    }

    @Override
    public void onResponse(SingleResult<String> response) {
        handleResetResult(response);
    }
    public void handleResetResult(SingleResult<String> resultObject){
        activity.disableBackPress = false;
        activity.dismissProgress();
        SingleResult<String> changePasswordSingleResult = resultObject;
        if (changePasswordSingleResult == null) {
            LogUtils.e("--------->response==null");
        } else {
            if (changePasswordSingleResult.getCode() == 0) {
                // The stored user is cleared in both modes, so the session ends after any
                // successful password change.
                UserUtil.getInstance().clearUser();
                SerializableUtil.clearApealStatus(activity.context);

                DPUtil.hideInput(activity.context, activity.phoneEt);

                if (activity.isForget) {
                    AppTool.tsMsg(activity.context, "找回密码成功");
                    activity.finish();
                } else {
                    AppTool.tsMsg(activity.context, "修改密码成功，请重新登录");

                    //启动登录界面，清除所有其他界面
                    BaseActivity.finishAllActivities();
                    // finishAllActivities runs before the login screen starts, so LoginAct is left
                    // alone on the stack and back cannot return to the screens of the old session.
                    TranTool.toActClearTop(activity.context, LoginAct.class, null, true);
                }
            } else {
                AppTool.tsMsg(activity.context, changePasswordSingleResult.getMessage());
            }
        }
    }
}
