/*
 * Wraps the member and message endpoints of the task server as one-call methods, each of which
 * sends a request and hands the reply to an ObjectCallback. Methods with parameters put them into
 * a JSONObject (for the avatar upload, a HashMap) and pass it through ApiConfig.signParams. They
 * then send the returned object in a chain started from OkHttpUtils, together with
 * RequestHeaders.getHeaders(). The parameterless methods send only the headers. Callers share one
 * instance from getInstance, and the class keeps no other state between calls, so the methods may
 * be called in any order.
 */
package com.jalrirex.pjadmin.api2;

import com.jalrirex.pjadmin.api.ApiConfig;
import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.ContentInfo;
import com.jalrirex.pjadmin.model.MsgInfo;
import com.jalrirex.pjadmin.model.MsgUnreadInfo;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.encrypt.SecTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberApi {

    /**
     * Holds the shared instance; it stays null until the first getInstance call creates it.
     */
    public static MemberApi instance;

    private MemberApi() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MemberApi getInstance() {
        if (instance == null) {
            instance = new MemberApi();
        }
        return instance;
    }

    // 配置消息页推送列表
    public void getMessageList(int page, int pagesize, ObjectCallback<ListResult<MsgInfo>> callback) {
        JSONObject params = new JSONObject();
        try {
            // The int goes out as text, so page 2 is sent as "2".
            params.put("page", page + "");
            params.put("pagesize", pagesize + "");

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/message/getMessageList")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .b(callback);
        } catch (JSONException e) {
            // If building the parameters fails, the error is only printed and the callback is
            // never passed to the request chain, so the caller gets no reply.
            e.printStackTrace();
        }
    }

    // 获取首页数据
    public void getIndexMessage(ObjectCallback<SingleResult<MsgUnreadInfo>> callback) {
        // No body parameters are built or signed here; only the shared headers go with the
        // request.
        OkHttpUtils.d()
                .a("http://taskserver.example:22519/Api/message/getIndexMessage")
                .b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }

    // 获取验证码
    public void getMessageCode(String phone, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            // With org.json, putting a null phone removes the key, so no phone field would be sent
            // at all.
            params.put("phone", phone);

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/member/getMessageCode")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 用户登录
    public void login(String phone, String password, ObjectCallback<SingleResult<UserInfo>> callback) {
        JSONObject params = new JSONObject();
        // SecTool.encode combines phone and password into the single auth value, so neither is
        // sent as its own field.
        String auth = SecTool.encode(new String[]{phone, password});

        try {
            params.put("auth", auth);

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/member/login")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 修改密码
    public void modifyPassword(String phone, String password, String newPassword, String smsCode, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        // Unlike login, the auth value here combines the old and new password, while the phone and
        // SMS code travel as separate fields.
        String auth = SecTool.encode(new String[]{password, newPassword});

        try {
            params.put("phone", phone);
            params.put("auth", auth);
            params.put("check_code", smsCode);

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/member/modifyPassword")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 关于我们
    public void getAboutUs(ObjectCallback<SingleResult<ContentInfo>> callback) {
        OkHttpUtils.d()
                .a("http://taskserver.example:22519/Api/member/aboutUs")
                .b(RequestHeaders.getHeaders())
                .a()
                .b(callback);
    }

    /**
     *阅读消息
     */
    public void readMessage(String messageid, ObjectCallback<SingleResult<String>> callback) {
        JSONObject params = new JSONObject();
        try {
            // Appending "" turns a null id into the text "null", so the key is still sent rather
            // than dropped.
            params.put("messageid", messageid + "");

            JSONObject mParams = ApiConfig.signParams(params);
            OkHttpUtils.e()
                    .c("http://taskserver.example:22519/Api/message/readMessage")
                    .a(RequestHeaders.getHeaders())
                    .a(mParams.toString())
                    .a()
                    .a(false)
                    .b(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 	上传头像文件
     * @param path 文件路径
     */
    public void uploadAvatar(String path, String fileName, ObjectCallback<SingleResult<String>> callback) {

        // A HashMap is used here instead of a JSONObject; the signParams overload that takes it
        // returns a map, which replaces params before sending.
        HashMap<String, String> params = new HashMap<>();

        try {
            // The user id is read from the UserUtil singleton, so the current user must already be
            // set there before uploading.
            params.put("userid",UserUtil.getInstance().getUserId());
            params = ApiConfig.signParams(params);

            // The file is found by plain string concatenation, so path must end with a separator:
            // path "/tmp/img/" with fileName "a.jpg" gives "/tmp/img/a.jpg".
            OkHttpUtils.g()
                    .a("http://taskserver.example:22519/Api/member/uploadAvatar")
                    .a("avatar", fileName, new File(path + fileName))
                    .b(RequestHeaders.getHeaders())
                    .a(params)
                    .a()
                    .a(false)
                    .b(callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
