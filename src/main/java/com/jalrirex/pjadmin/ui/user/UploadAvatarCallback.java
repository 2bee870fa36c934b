/*
 * Handles the avatar upload result for UserCenterAct. It closes the progress dialog and, on
 * success, reads the new avatar address from the JSON data string, stores it on the saved user and
 * shows it in the avatar view. A failure code shows the server's message instead.
 */
package com.jalrirex.pjadmin.ui.user;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class UploadAvatarCallback extends ObjectCallback<SingleResult<String>> {

    final UserCenterAct activity;

    UploadAvatarCallback(UserCenterAct activity){
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.dismissProgress();
    }

    @Override
    public void onResponse(SingleResult<String> response) {
        handleUploadResult(response);
    }

    public void handleUploadResult(SingleResult<String> result){
        // dismissProgress comes first, so the dialog closes on every response, including null.
        activity.dismissProgress();
        SingleResult<String> headUpdateSingleResult = result;
        if (headUpdateSingleResult == null) {
            LogUtils.e("--------->response==null");
        } else {
            if (headUpdateSingleResult.getCode() == 0) {
                AppTool.tsMsg(activity.context, "上传成功");

                try {
                    // data is a JSON object in string form, such as {"avatar":"<address>"}, and
                    // getString throws if the key is missing.
                    JSONObject jsonObject = new JSONObject(headUpdateSingleResult.getData());
                    String result2 = jsonObject.getString("avatar");
                    LogUtils.e("result==" + result2);
                    //将返回到到进行显示
                    UserUtil.getInstance().updateUserHeadIcon(result2+"");
                    ImageLoader.getInstance().displayImage(result2, activity.userAvater, CustomApplication.avatarImageOptions);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                AppTool.tsMsg(activity.context, headUpdateSingleResult.getMessage());
            }
        }
    }
}
